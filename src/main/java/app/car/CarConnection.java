/*
 * Exposes the car connection state as LiveData of integer codes, picking at construction between a
 * source fixed at native and one that queries a content provider. The constants hold those codes,
 * the broadcast action that triggers a new query and the column the provider is read from.
 */
package app.car;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Objects;

import androidx.annotation.RestrictTo;
import android.content.pm.PackageManager;

public final class CarConnection {

  /**
   * Fixed for the life of the instance; getConnectionState hands out this same object on every
   * call, so all observers share one source.
   */
  private final LiveData<Integer> connectionState;

  public static final int TYPE_NOT_CONNECTED = 0;

  public static final int TYPE_PROJECTION = 2;

  public static final int TYPE_NATIVE = 1;

  public static final String ACTION_CAR_CONNECTION_UPDATED =
      "androidx.car.app.connection.action.CAR_CONNECTION_UPDATED";

  public static final String CONNECTION_STATE_COLUMN = "CarConnectionState";

  public CarConnection(@NonNull Context appContext) {
    // A null context throws NullPointerException here, before the package manager is touched.
    Objects.requireNonNull(appContext);

    // The source is chosen once per instance. On an automotive OS build the state is fixed at
    // native; otherwise it comes from the provider.
    connectionState =
        appContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE)
            ? new AlwaysConnectedLiveData()
            : new CarConnectionLiveData(appContext);
  }

  @NonNull
  public LiveData<Integer> getConnectionState() {
    return connectionState;
  }

  @Retention(RetentionPolicy.SOURCE)
  @Target({ElementType.TYPE_USE})
  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public @interface RestrictToLibrary {}
}
