/*
 * Holds one mutable int, built only with a NoOpCallback.
 */
package intents;

final class Holder {
  int value;

  private Holder() {}

  Holder(NoOpCallback callback) {}
}
