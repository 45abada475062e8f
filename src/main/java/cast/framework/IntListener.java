/*
 * Single-method callback that takes an int; SessionCallbackStub feeds it cast states.
 */
package cast.framework;

public interface IntListener {
    void onValue(int value);
}
