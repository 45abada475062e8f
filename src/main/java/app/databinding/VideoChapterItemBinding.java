/*
 * Binds a video chapter row, a LinearLayout with a selection indicator image and time and title
 * texts, to typed fields. The inflate overloads create the row from the layout and pass its root
 * to bind. bind looks up the three children in order and throws an error naming the first id it
 * cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;

public final class VideoChapterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chapterSelectedIndicator;

  @NonNull
  public final TextView chapterTime;

  @NonNull
  public final TextView chapterTitle;

  private VideoChapterItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chapterSelectedIndicator, @NonNull TextView chapterTime,
      @NonNull TextView chapterTitle) {
    this.rootView = rootView;
    this.chapterSelectedIndicator = chapterSelectedIndicator;
    this.chapterTime = chapterTime;
    this.chapterTitle = chapterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoChapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoChapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the row layout params suited to that
    // parent while leaving it detached, unless attachToParent asks otherwise.
    View root = inflater.inflate(R.layout.video_chapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is indicator, time, title; if time and title are both missing, id stops at
   * chapter_time and only that name is reported.
   */
  @NonNull
  public static VideoChapterItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.chapter_selected_indicator;
      ImageView chapterSelectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (chapterSelectedIndicator == null) {
        break missingId;
      }

      id = R.id.chapter_time;
      TextView chapterTime = ViewBindings.findChildViewById(rootView, id);
      if (chapterTime == null) {
        break missingId;
      }

      id = R.id.chapter_title;
      TextView chapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitle == null) {
        break missingId;
      }

      // The root itself is cast, since the child search does not match it; it must be a
      // LinearLayout.
      return new VideoChapterItemBinding((LinearLayout) rootView, chapterSelectedIndicator,
          chapterTime, chapterTitle);
    }
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
