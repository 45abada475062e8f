/*
 * Registers QueueViewModel in two halves. A ViewModelComponent binding puts the view model into a
 * map keyed by its class name, and an ActivityRetainedComponent set entry holds that same name.
 * The two string literals must stay identical, or the key set would list a name the map cannot
 * resolve.
 */
package app.queue.di;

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

import net.bravatec.livephish.ui.stash.queue.QueueViewModel;

@OriginatingElement(
    topLevelClass = QueueViewModel.class
)
public final class QueueViewModelModule {
  /**
   * The private constructor blocks instantiation; the outer class only groups the two nested
   * modules.
   */
  private QueueViewModelModule() {
  }

  @Module
  @InstallIn(
      ViewModelComponent.class
  )
  public static abstract class QueueViewModelBindings {
    private QueueViewModelBindings() {
    }

    /**
     * Binds exposes QueueViewModel as a plain ViewModel so it can be stored in the map under the
     * string key.
     */
    @Binds
    @IntoMap
    @StringKey("net.bravatec.livephish.ui.stash.queue.QueueViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(QueueViewModel viewModel);
  }

  @Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class QueueViewModelKeys {
    private QueueViewModelKeys() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey on bind character for character.
      return "net.bravatec.livephish.ui.stash.queue.QueueViewModel";
    }
  }
}
