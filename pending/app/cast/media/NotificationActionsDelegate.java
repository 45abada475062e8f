/*
 * Adapts a DBTrackWithBusinessModel to NotificationActionsBase by passing on its action list and
 * compact view indices as they are, and by returning it wrapped via SessionUtils from
 * getWrappedImage.
 */
package app.cast.media;

import dynamic.ObjectWrapper;
import dynamic.SessionUtils;

import java.util.List;

final class NotificationActionsDelegate extends NotificationActionsBase {
    final DBTrackWithBusinessModel delegate;

    NotificationActionsDelegate(DBTrackWithBusinessModel dBTrackWithBusinessModel, NotificationMarker notificationMarker) {
        this.delegate = dBTrackWithBusinessModel;
    }

    @Override
    public final List<DBTrack> getActions() {
        return this.delegate.getActions();
    }

    @Override
    public final int[] getCompactViewIndices() {
        return this.delegate.getCompactViewIndices();
    }

    @Override
    public final ObjectWrapper getWrappedImage() {
        // Wraps the delegate object itself.
        return SessionUtils.wrap(this.delegate);
    }
}
