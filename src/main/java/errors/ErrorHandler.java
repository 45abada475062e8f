package errors;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.google.android.exoplayer2.PlaybackException;

/**
 * Shows the video player's errors (VideoErrorHandler): what went wrong ({@link ErrorType}) and
 * the screen that shows it ({@link ErrorDialogHost}).
 */
public interface ErrorHandler {

    void onPlaybackError(@NonNull ErrorType type, @NonNull ErrorDialogHost fragment);

    void dismissErrorDialog(@NonNull ErrorDialogHost fragment);

    /** The screen an error dialog or snackbar is shown over. */
    interface ErrorDialogHost {
        @NonNull
        FragmentManager getParentFragmentManager();

        @NonNull
        View requireView();

        /** Closes the screen (the content cannot be played). */
        void close();
    }

    /** Offline (Retry), a failed request while online (CommunicationBreakdown), or the player's own failure. */
    abstract class ErrorType {
        public static final ErrorType Retry = new ErrorType() {
        };
        public static final ErrorType CommunicationBreakdown = new ErrorType() {
        };

        public static final class PlaybackFailure extends ErrorType {
            private final PlaybackException exception;

            public PlaybackFailure(@NonNull PlaybackException exception) {
                this.exception = exception;
            }

            @NonNull
            public PlaybackException getException() {
                return exception;
            }
        }
    }
}
