/*
 * Binds the video_player_fragment layout, whose root is a DrawerLayout holding the player view and
 * a chapters panel with its toolbar and list. bind looks up the child views by id but takes the
 * drawer from the root itself, so root and drawer are the same object. The inflate overloads feed
 * their result to bind, and any missing child stops the lookups with a NullPointerException naming
 * it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import net.bravatec.livephish.R;

public final class VideoPlayerFragmentBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout root;

  @NonNull
  public final Toolbar chaptersToolbar;

  /**
   * This is the same object as root, exposed as a public field.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final LinearLayout videoChapters;

  @NonNull
  public final RecyclerView videoChaptersRecyclerView;

  @NonNull
  public final PlayerView videoPlayerView;

  private VideoPlayerFragmentBinding(@NonNull DrawerLayout rootView,
      @NonNull Toolbar chaptersToolbar, @NonNull DrawerLayout drawer,
      @NonNull LinearLayout videoChapters, @NonNull RecyclerView videoChaptersRecyclerView,
      @NonNull PlayerView videoPlayerView) {
    this.root = rootView;
    this.chaptersToolbar = chaptersToolbar;
    this.drawer = drawer;
    this.videoChapters = videoChapters;
    this.videoChaptersRecyclerView = videoChaptersRecyclerView;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. Attaching is done below and needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.video_player_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the exception below.
    int id;
    missingId: {
      id = R.id.chapters_toolbar;
      Toolbar chaptersToolbar = ViewBindings.findChildViewById(rootView, id);
      if (chaptersToolbar == null) {
        break missingId;
      }

      // The drawer is the root, not a child, so it is taken by cast instead of a lookup and cannot
      // be missing. A root that is not a DrawerLayout throws ClassCastException here, after the
      // toolbar was found.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.video_chapters;
      LinearLayout videoChapters = ViewBindings.findChildViewById(rootView, id);
      if (videoChapters == null) {
        break missingId;
      }

      id = R.id.video_chapters_recycler_view;
      RecyclerView videoChaptersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videoChaptersRecyclerView == null) {
        break missingId;
      }

      // The player view is checked last, so a layout missing it fails only after the chapters
      // views were found.
      id = R.id.video_player_view;
      PlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      return new VideoPlayerFragmentBinding((DrawerLayout) rootView, chaptersToolbar, drawer,
          videoChapters, videoChaptersRecyclerView, videoPlayerView);
    }
    // For example, a missing chapters_toolbar fails at the first check, before the cast, with a
    // message ending in id/chapters_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
