/*
 * Runnable that passes a stored ApplicationStatus to CastController.onApplicationStatus when it
 * runs, so that the update happens on whichever thread executes it.
 */
package app.cast2;

final class MessageRunnable implements Runnable {
    final CastController controller;
    final ApplicationStatus applicationStatus;

    MessageRunnable(QueueOwner owner, CastController castController, ApplicationStatus applicationStatus) {
        this.controller = castController;
        this.applicationStatus = applicationStatus;
    }

    @Override
    public final void run() {
        CastController.onApplicationStatus(this.controller, applicationStatus);
    }

}
