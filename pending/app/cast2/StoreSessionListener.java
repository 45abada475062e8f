package app.cast2;

import java.io.IOException;

import androidx.annotation.Nullable;

/**
 * Completes the session-storing task when the request finishes and fails it on a non-zero result.
 */
final class StoreSessionListener implements StatusCallback {

    final PlaylistDetailsViewModel viewModel;

    StoreSessionListener(PlaylistDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onRequestCompleted(long id) {
        // A completed request sets a null result on the session task.
        PlaylistDetailsViewModel.getSessionTask(viewModel).setResult(null);
    }

    @Override
    public final void onMessageReceived(long id, int event, @Nullable Object data) {
        // Event 0 leaves the task untouched; any other event fails it with an IOException.
        if (event != 0) {
            PlaylistDetailsViewModel.getSessionTask(viewModel).setException(new IOException("storing session is timeout"));
        }
    }
}
