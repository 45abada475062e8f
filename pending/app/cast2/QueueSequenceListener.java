package app.cast2;

import androidx.annotation.Nullable;

/**
 * Forwards request results to a delegate. When a request fails with code 2001, the local queue may be out of sync
 * with the receiver, so the status is requested again before forwarding.
 */
final class QueueSequenceListener implements StatusCallback {

    final PlaylistDetailsViewModel viewModel;

    final StatusCallback delegate;

    QueueSequenceListener(PlaylistDetailsViewModel viewModel, StatusCallback delegate) {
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
    public final void onMessageReceived(long sequence, int type, @Nullable Object data) {
        // With no delegate, messages are dropped and no status refetch happens.
        if (delegate != null) {
            if (type == 2001) {
                viewModel.logger.warn(
                        "Possibility of local queue out of sync with receiver queue. Refetching sequence number. "
                                + "Current Local Sequence Number = %d",
                        PlaylistDetailsViewModel.getSequenceNumber(viewModel));
                // The status request goes out before the delegate sees the 2001 result.
                PlaylistDetailsViewModel.getStatusChannel(viewModel).requestStatus();
                type = 2001;
            }
            delegate.onMessageReceived(sequence, type, data);
        }
    }
}
