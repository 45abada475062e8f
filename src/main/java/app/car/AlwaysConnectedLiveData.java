package app.car;

import androidx.lifecycle.LiveData;

/** Live data that always reports a projection connection once it becomes active. */
final class AlwaysConnectedLiveData extends LiveData<Integer> {
  /**
   * Emits TYPE_PROJECTION each time onActive runs. It never queries the car.
   */
  @Override
  protected void onActive() {
    setValue(CarConnection.TYPE_PROJECTION);
  }
}
