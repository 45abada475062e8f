/*
 * Supplies the TrackListViewModel key string for Hilt's view model key set, through one shared,
 * lazily created factory instance.
 */
package app.tracklist2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class ViewModelKeySetProvider implements Factory<String> {
  private static final class SingletonHolder {
    /**
     * The nested holder class defers creating the instance until getInstance() first runs, and
     * class initialization makes it a single instance.
     */
    private static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();
  }

  public static ViewModelKeySetProvider getInstance() {
    return SingletonHolder.INSTANCE;
  }

  @Override
  public String get() {
    return keySet();
  }

  public static String keySet() {
    // Fails if viewModelKey() returns null, instead of passing null into the key set.
    return dagger.internal.Preconditions.checkNotNullFromProvides(TrackListViewModelHiltModule.TrackListViewModelKey.viewModelKey());
  }
}
