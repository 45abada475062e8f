package app.cast2;

/**
 * Runnable that, when run, updates the controller's receiver queue with the stored int value.
 */
final class ReceiverQueueRunnable implements Runnable {
    final CastController controller;
    final int value;

    ReceiverQueueRunnable(QueueOwner owner, CastController controller, int value) {
        this.controller = controller;
        this.value = value;
    }

    @Override
    public final void run() {
        CastController.getReceiverQueue(this.controller).update(value);
    }

}
