package purchase.proposal;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import androidx.annotation.Nullable;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import net.bravatec.livephish.R;
import net.bravatec.livephish.ui.activity.main.MainActivity;

import subscription.db.SubscriptionListener;

import app.preferences.UserPreferences;

import app.subscription3.Subscription;

import subscription.provider.SubscriptionProvider;

/**
 * This dialog shows a video with a subscription proposal.
 * <p>
 * This fragment is shown using the {@code show()}, {@code showForPlaylist()} or {@code showIfDue()} static methods.
 */
@AndroidEntryPoint
public class ProposalDialog extends BaseHiltFragment {

  private static final String TAG_PROPOSAL_DIALOG = "fragtag:proposalDialog";
  private static final String ARG_SHOW_REMINDER = "arg:showReminder";
  private static final String ARG_PLAYLIST_NAME = "arg:playlistName";

  private VideoView videoView;

  @Inject SubscriptionProvider subscriptionProvider;
  @Inject UserPreferences userStorage;

  /**
   * 46 days is 3,974,400,000 ms; showIfDue shows the dialog only once strictly more than this has
   * passed.
   */
  private static final long PROPOSAL_INTERVAL_MILLIS = TimeUnit.DAYS.toMillis(46);

  /**
   * Held in a field so that onStop removes the very object that onStart added; a method reference
   * written at each call site would be a new object every time.
   */
  private final SubscriptionListener subscriptionListener =
      this::dismissIfSubscribed;

  /**
   * Updates that don't report a subscription leave the dialog as it is.
   */
  private void dismissIfSubscribed(final Subscription u) {
    // Once the user is subscribed, this dialog is no longer needed.
    if (!u.isUserSubscribed()) {
      return;
    }
    final Dialog dialog = getDialog();
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
  }

  public ProposalDialog() {
  }

  public static void show(@NonNull final FragmentManager manager) {
    // show, showForPlaylist and showIfDue all use this one tag.
    createDefault().show(manager, TAG_PROPOSAL_DIALOG);
  }

  public static void showForPlaylist(@NonNull final FragmentManager manager, final String playlistName) {
    create(playlistName, false).show(manager, TAG_PROPOSAL_DIALOG);
  }

  /**
   * Example: a stored time of Long.MAX_VALUE makes elapsed negative, so nothing is shown; a stored
   * time of 0 makes elapsed equal to now, so the dialog is shown.
   */
  public static void showIfDue(@NonNull final FragmentManager manager, final long lastTimeProposeShowed) {
    final long elapsed = System.currentTimeMillis() - lastTimeProposeShowed;
    if (elapsed > PROPOSAL_INTERVAL_MILLIS) {
      createWithReminder().show(manager, TAG_PROPOSAL_DIALOG);
    }
  }

  private static ProposalDialog createDefault() {
    return create(null, false);
  }

  private static ProposalDialog createWithReminder() {
    return create(null, true);
  }

  private static ProposalDialog create(@Nullable final String playlistName, final boolean showReminder) {
    final ProposalDialog dialog = new ProposalDialog();
    // The reminder flag is always stored; the playlist name is stored only when it is non-null.
    final Bundle bundle = new Bundle(1);
    if (playlistName != null) {
      bundle.putString(ARG_PLAYLIST_NAME, playlistName);
    }
    bundle.putBoolean(ARG_SHOW_REMINDER, showReminder);
    dialog.setArguments(bundle);
    return dialog;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_proposal_dialog, container, false);
  }

  @Override
  public void onResume() {
    super.onResume();
    final int width = getResources().getDimensionPixelSize(R.dimen.proposal_dialog_width);
    final int height = getResources().getDimensionPixelSize(R.dimen.proposal_dialog_height);
    // The window size comes from dimension resources and is set again on every resume.
    final WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
    params.width = width;
    params.height = height;
    getDialog()
        .getWindow()
        .setAttributes(params);
  }

  @Override
  public void onStart() {
    super.onStart();
    // videoView is assigned in onViewCreated, which runs before onStart. Subscription updates
    // arrive only between onStart and onStop.
    videoView.start();
    subscriptionProvider.addListener(subscriptionListener);
  }

  @Override
  public void onStop() {
    super.onStop();
    videoView.stopPlayback();
    subscriptionProvider.removeListener(subscriptionListener);

  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    final Bundle arguments = getArguments();
    // Without arguments, no reminder is shown on close.
    final boolean showReminder = arguments != null && arguments.getBoolean(ARG_SHOW_REMINDER, false);

    view.findViewById(R.id.close_button).setOnClickListener(v -> {
      onCloseClicked(showReminder, v);
    });

    final Button subscribeButton = view.findViewById(R.id.subscribe_button);
    subscribeButton.setText(R.string.subscribe_now);
    subscribeButton.setOnClickListener(this::onSubscribeClicked);

    videoView = view.findViewById(R.id.video_view);
    // No audio focus is requested, so the video plays without taking focus from other audio.
    videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
    // The URI points into this app's own package resources.
    final Uri uri = Uri.parse("android.resource://" + getContext().getPackageName() + "/2131886083");
    videoView.setVideoURI(uri);
    // Looping can only be turned on once the player is prepared.
    videoView.setOnPreparedListener(ProposalDialog::enableLooping);

    final TextView messageView = view.findViewById(net.bravatec.livephish.R.id.message);
    // The layout's default message stays unless a playlist name was passed in.
    if (arguments != null) {
      final String name = arguments.getString(ARG_PLAYLIST_NAME, null);
      if (name != null) {
        final String text = getString(R.string.playlist_proposal_message_fmt, name);
        messageView.setText(text);
      }
    }
  }

  private void onCloseClicked(final boolean showReminder, final View v) {
    // The reminder follows only for dialogs built with showReminder set, which is the showIfDue
    // path.
    getDialog().dismiss();
    if (showReminder) {
      showReminderDialog();
    }
  }

  private void onSubscribeClicked(View view) {
    ((MainActivity) getActivity()).openSubscription();
    getDialog().dismiss();
  }

  private static void enableLooping(final MediaPlayer mediaPlayer) {
    mediaPlayer.setLooping(true);
  }

  private void showReminderDialog() {
    final Context context = getContext();
    final LayoutInflater layoutInflater = LayoutInflater.from(context);
    final View reminderView = layoutInflater.inflate(R.layout.reminder_dialog, null);
    final View remindButton = reminderView.findViewById(R.id.remind);
    final View cancelButton = reminderView.findViewById(R.id.cancel);

    final AlertDialog dialog = new AlertDialog.Builder(context)
        .setView(reminderView)
        .setCancelable(false)
        .create();

    remindButton.setOnClickListener(v -> onRemindClicked(dialog, v));
    cancelButton.setOnClickListener(v -> onCancelClicked(dialog, v));

    dialog.show();
  }

  private void onRemindClicked(AlertDialog dialog, View v) {
    // Storing now means showIfDue shows the proposal again after more than 46 days.
    userStorage.setSubscriptionPopupShownLastTime(System.currentTimeMillis());
    dialog.dismiss();
  }

  private void onCancelClicked(AlertDialog dialog, View v) {
    // Long.MAX_VALUE makes elapsed in showIfDue negative, so the proposal is never shown again
    // through that path.
    userStorage.setSubscriptionPopupShownLastTime(Long.MAX_VALUE);
    dialog.dismiss();
  }
}
