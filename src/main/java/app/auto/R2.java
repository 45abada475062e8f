package app.auto;

import net.bravatec.livephish.R;

/**
 * The icons and titles of the playback notification's custom actions and the messages of the car
 * browse tree, named by their role; each value is the app's own resource.
 */
public final class R2 {
    private R2() { }

    /** Icons of the notification's custom actions. */
    public static final class drawable {
        private drawable() { }

        public static final int playIcon = R.drawable.ic_play;
        public static final int pauseIcon = R.drawable.ic_pause;
        public static final int previousIcon = R.drawable.ic_skip_previous;
        public static final int nextIcon = R.drawable.ic_skip_next;
        public static final int stopIcon = R.drawable.ic_stop;
        public static final int stopCastIcon = R.drawable.ic_stop_cast;
    }

    /** Titles of the notification's custom actions and the car's messages. */
    public static final class stringRes {
        private stringRes() { }

        public static final int playTitle = R.string.play;
        public static final int pauseTitle = R.string.pause;
        public static final int previousTitle = R.string.previous;
        public static final int nextTitle = R.string.next;
        public static final int stopTitle = R.string.stop;
        public static final int stopCastTitle = R.string.stop_cast;
        public static final int media_not_found = R.string.media_not_found;
    }
}
