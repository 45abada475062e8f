/*
 * An overlay anchored to a media route button or a menu item's view, shown and removed through
 * this interface and configured through Builder. build() hands the builder itself to a
 * platform-specific implementation, which reads the settings back through the final getters.
 */
package cast.framework;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.RecentlyNonNull;

import annotations.ColorResId;
import annotations.DimenResId;
import annotations.StringResId;
import app.connection.Preconditions;
import internal.FallbackIntroOverlay;
import internal.Feature;
import internal.FeatureUsage;
import internal.PlatformIntroOverlay;
import util.PlatformVersion;

public interface IntroOverlay {

    void remove();

    void show();

  /**
   * Callback for the overlay's dismissal, registered with Builder.setListener.
   */
  public interface DismissListener {
    public void onDismissed();
  }

  public static class Builder {
    private final Activity activity;
    private DismissListener listener;
    private int color;
    private String text;
    private String message;
    private float textSize;
    /**
     * Final and set only in the constructors, so the anchor cannot change after the builder is
     * created.
     */
    private final View anchorView;
    private boolean fullscreen;

    public Builder(@RecentlyNonNull Activity activity, @RecentlyNonNull androidx.mediarouter.app.MediaRouteButton button) {
      this.activity = Preconditions.checkNotNull(activity);
      anchorView = Preconditions.checkNotNull(button);
    }

    public Builder(@RecentlyNonNull Activity activity, @RecentlyNonNull MenuItem menuItem) {
      this.activity = Preconditions.checkNotNull(activity);
      // getActionView returns null when the item has no action view; only the MenuItem is
      // null-checked here, not the resulting anchor.
      anchorView = Preconditions.checkNotNull(menuItem).getActionView();
    }

    @RecentlyNonNull
    public IntroOverlay build() {
      // Usage is recorded on every build call, even if the overlay is never shown.
      FeatureUsage.record(Feature.INSTRUCTIONS_VIEW);
      // Pick the overlay implementation supported by the running platform
      if (PlatformVersion.isRecent()) {
        return new PlatformIntroOverlay(this);
      }
      return new FallbackIntroOverlay(this, null, R.attr.introOverlayStyle);
    }

    @RecentlyNonNull
    public Builder setColorResId(@ColorResId int resId) {
      // Resolved at once against the activity's resources; an unknown id throws
      // Resources.NotFoundException. If no colour is set, color stays 0.
      color = activity.getResources().getColor(resId);
      return this;
    }

    @RecentlyNonNull
    public Builder setFullscreen() {
      fullscreen = true;
      return this;
    }

    @RecentlyNonNull
    public Builder setListener(@RecentlyNonNull DismissListener dismissListener) {
      listener = dismissListener;
      return this;
    }

    @RecentlyNonNull
    public Builder setMessage(@RecentlyNonNull String value) {
      // Text and message each have a literal setter and a resource-id setter that write one field,
      // so whichever is called last wins.
      message = value;
      return this;
    }

    @RecentlyNonNull
    public Builder setMessageResId(@StringResId int resId) {
      message = activity.getResources().getString(resId);
      return this;
    }

    @RecentlyNonNull
    public Builder setText(@RecentlyNonNull String value) {
      text = value;
      return this;
    }

    @RecentlyNonNull
    public Builder setTextResId(@StringResId int resId) {
      text = activity.getResources().getString(resId);
      return this;
    }

    @RecentlyNonNull
    public Builder setTextSize(float size) {
      textSize = size;
      return this;
    }

    @RecentlyNonNull
    public Builder setTextSizeResId(@DimenResId int resId) {
      // getDimension returns the size in pixels; if neither size setter is called, textSize stays
      // 0.
      textSize = activity.getResources().getDimension(resId);
      return this;
    }

    @RecentlyNonNull
    public final Activity getActivity() {
      return activity;
    }

    @RecentlyNonNull
    public final View getAnchorView() {
      return anchorView;
    }

    public final int getColor() {
      return color;
    }

    @RecentlyNonNull
    public final DismissListener getListener() {
      return listener;
    }

    @RecentlyNonNull
    public final String getMessage() {
      return message;
    }

    @RecentlyNonNull
    public final String getText() {
      return text;
    }

    public final float getTextSize() {
      return textSize;
    }

    public final boolean isFullscreen() {
      return fullscreen;
    }
  }
}
