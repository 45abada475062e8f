/*
 * Ends the owner's current session through its controller, and does nothing when there is no
 * current session.
 */
package cast.framework;

import androidx.annotation.RecentlyNonNull;

public class SessionHelper {
    private final SessionOwner owner;

    public SessionHelper(@RecentlyNonNull SessionOwner owner) {
        this.owner = owner;
    }

    public void endSession() {
        CastSessionImpl session = this.owner.getCurrentSession();
        if (session != null) {
            session.getController().end(true);
        }
    }
}
