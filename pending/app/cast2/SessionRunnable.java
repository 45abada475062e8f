package app.cast2;

/**
 * Runnable that delivers a stored DeviceStatus to CastController.onDeviceStatus on whichever
 * thread runs it.
 */
final class SessionRunnable implements Runnable {
    final CastController controller;
    final DeviceStatus status;

    SessionRunnable(QueueOwner owner, CastController castController, DeviceStatus deviceStatus) {
        this.controller = castController;
        this.status = deviceStatus;
    }

    @Override
    public final void run() {
        CastController.onDeviceStatus(this.controller, status);
    }

}
