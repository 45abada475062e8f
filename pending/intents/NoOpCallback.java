package intents;

/**
 * Implements Callback while declaring no members of its own.
 */
final class NoOpCallback implements Callback {}
