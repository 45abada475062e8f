package watch.root;

import generated.Factory;
import generated.GeneratedMarker;
import generated.NoScope;
import generated.Preconditions;
import generated.QualifiedMarker;

@GeneratedMarker
@NoScope("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@QualifiedMarker
public final class ViewModelKeySetProvider implements Factory<String> {
  public static ViewModelKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKeySet() {
    // Returns the WatchViewModel class name supplied by ClassKeyModule.
    return Preconditions.checkNotNullFromProvides(WatchViewModelModule.ClassKeyModule.provideKey());
  }

  @Override
  public String get() {
    return provideKeySet();
  }

  private static final class InstanceHolder {
    private static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();
  }
}
