/*
 * Registers TrackListViewModel with Hilt's view model support through two modules. One adds its
 * key string to the key set in the activity-retained component. The other binds the view model
 * into the string-keyed map in the view model component.
 */
package app.tracklist2;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import net.bravatec.livephish.ui.player.list.TrackListViewModel;

@OriginatingElement(
    topLevelClass = TrackListViewModel.class
)
public final class TrackListViewModelHiltModule {
  private TrackListViewModelHiltModule() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class TrackListViewModelKey {
    private TrackListViewModelKey() {
    }

    // Key under which the view model is registered with Hilt.
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String viewModelKey() {
      // This literal must stay equal to the StringKey on bindViewModel, because the key set and
      // the map are matched by this string.
      return "net.bravatec.livephish.ui.player.list.TrackListViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class TrackListViewModelBinds {
    private TrackListViewModelBinds() {
    }

    @Binds
    @IntoMap
    @StringKey(
        "net.bravatec.livephish.ui.player.list.TrackListViewModel"
    )
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(TrackListViewModel viewmodel);
  }
}
