/*
 * Binds the download dialog layout by inflating it, looking up ten required descendant views by id
 * and keeping them in final fields, so callers reach them without further lookups. Both inflate
 * overloads end in bind, which can also be used on a view that is already inflated. bind returns
 * only when every lookup has succeeded, and otherwise throws. The root FrameLayout is exposed
 * twice, through getRoot and as blurViewRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mmin18.widget.RealtimeBlurView;

import net.bravatec.livephish.R;

public final class DialogDownloadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout blurViewRoot;

  @NonNull
  public final LinearLayout buttonCancel;

  @NonNull
  public final AppCompatButton buttonDownload;

  @NonNull
  public final RealtimeBlurView realtimeBlurView;

  @NonNull
  public final AppCompatTextView textArtist;

  @NonNull
  public final AppCompatTextView textCancel;

  @NonNull
  public final AppCompatTextView textDate;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textSubtitle;

  @NonNull
  public final View underlineCancel;

  @NonNull
  public final ProgressBar viewLoading;

  /**
   * Private, so instances come only from bind, which passes the root FrameLayout as both rootView
   * and blurViewRoot.
   */
  private DialogDownloadBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout blurViewRoot,
      @NonNull LinearLayout buttonCancel, @NonNull AppCompatButton buttonDownload,
      @NonNull RealtimeBlurView realtimeBlurView, @NonNull AppCompatTextView textArtist,
      @NonNull AppCompatTextView textCancel, @NonNull AppCompatTextView textDate,
      @NonNull AppCompatTextView textDescription, @NonNull AppCompatTextView textSubtitle,
      @NonNull View underlineCancel, @NonNull ProgressBar viewLoading) {
    this.root = rootView;
    this.blurViewRoot = blurViewRoot;
    this.buttonCancel = buttonCancel;
    this.buttonDownload = buttonDownload;
    this.realtimeBlurView = realtimeBlurView;
    this.textArtist = textArtist;
    this.textCancel = textCancel;
    this.textDate = textDate;
    this.textDescription = textDescription;
    this.textSubtitle = textSubtitle;
    this.underlineCancel = underlineCancel;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of parent, while a
    // non-null parent still supplies layout params; attaching by hand below means bind always
    // receives the FrameLayout root.
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // The root itself serves as blurViewRoot, and a root that is not a FrameLayout fails here
      // with ClassCastException before any child lookup.
      FrameLayout blurViewRoot = (FrameLayout) rootView;

      // id is assigned before each lookup so that, after a break, it names the view that was not
      // found; for example, if button_cancel and button_download exist but realtimeBlurView does
      // not, the block exits with id = R.id.realtimeBlurView.
      id = R.id.button_cancel;
      // The result is cast to the declared type, so a view with this id but another class raises
      // ClassCastException instead of being reported missing.
      LinearLayout buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_download;
      AppCompatButton buttonDownload = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownload == null) {
        break missingId;
      }

      id = R.id.realtimeBlurView;
      RealtimeBlurView realtimeBlurView = ViewBindings.findChildViewById(rootView, id);
      if (realtimeBlurView == null) {
        break missingId;
      }

      id = R.id.text_artist;
      AppCompatTextView textArtist = ViewBindings.findChildViewById(rootView, id);
      if (textArtist == null) {
        break missingId;
      }

      id = R.id.textCancel;
      AppCompatTextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_date;
      AppCompatTextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_description;
      AppCompatTextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      AppCompatTextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.underlineCancel;
      View underlineCancel = ViewBindings.findChildViewById(rootView, id);
      if (underlineCancel == null) {
        break missingId;
      }

      id = R.id.view_loading;
      ProgressBar viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null.
      return new DialogDownloadBinding(blurViewRoot, blurViewRoot, buttonCancel, buttonDownload,
          realtimeBlurView, textArtist, textCancel, textDate, textDescription, textSubtitle,
          underlineCancel, viewLoading);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
