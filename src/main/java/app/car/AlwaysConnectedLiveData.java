package app.car;

import androidx.lifecycle.LiveData;

/** Live data that always reports a native connection once it becomes active. */
final class AlwaysConnectedLiveData extends LiveData<Integer> {
  /**
   * Emits TYPE_NATIVE each time onActive runs. It never queries the car.
   */
  @Override
  protected void onActive() {
    setValue(CarConnection.TYPE_NATIVE);
  }
}
