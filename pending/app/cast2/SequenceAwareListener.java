/*
 * StatusCallback wrapper that forwards both events to an optional delegate. When a message is
 * received, it first clears the view model's pending callback.
 */
package app.cast2;

import androidx.annotation.Nullable;

final class SequenceAwareListener implements StatusCallback {

    final PlaylistDetailsViewModel viewModel;

    final StatusCallback delegate;

    SequenceAwareListener(PlaylistDetailsViewModel viewModel, StatusCallback delegate) {
        this.viewModel = viewModel;
        this.delegate = delegate;
    }

    @Override
    public final void onRequestCompleted(long id) {
        if (delegate != null) {
            delegate.onRequestCompleted(id);
        }
    }

    @Override
    public final void onMessageReceived(long id, int event, @Nullable Object data) {
        // This is cleared before the null check, so it happens even when there is no delegate.
        PlaylistDetailsViewModel.setPendingCallback(viewModel, null);
        if (delegate != null) {
            delegate.onMessageReceived(id, event, data);
        }
    }
}
