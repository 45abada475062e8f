/*
 * A TimerTask that calls PlayableItem.tick on the item it was built with each time the timer
 * fires.
 */
package app.cast.media;

import java.util.TimerTask;

final class ProgressTimerTask extends TimerTask {
    final PlayableItem owner;

    ProgressTimerTask(PlayableItem playableItem) {
        this.owner = playableItem;
    }

    @Override
    public final void run() {
        PlayableItem.tick(this.owner);
    }
}
