/*
 * Fills BrowseVideosFragment's two injected fields, viewModelFactory and navigator, each from its
 * own provider. injectMembers sets the factory first and the navigator second, each through a
 * static setter that can also be called on its own with a ready value.
 */
package app.sorting;

import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import watch.root.BrowseVideosNavigator;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class BrowseVideosMembersInjector implements dagger.MembersInjector<BrowseVideosFragment> {
  private final Provider<BrowseVideosViewModelAssistedFactory> viewModelFactoryProvider;

  private final Provider<BrowseVideosNavigator> navigatorProvider;

  public BrowseVideosMembersInjector(
      Provider<BrowseVideosViewModelAssistedFactory> viewModelFactoryProvider,
      Provider<BrowseVideosNavigator> navigatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static dagger.MembersInjector<BrowseVideosFragment> create(
      Provider<BrowseVideosViewModelAssistedFactory> viewModelFactoryProvider,
      Provider<BrowseVideosNavigator> navigatorProvider) {
    return new BrowseVideosMembersInjector(viewModelFactoryProvider, navigatorProvider);
  }

  @dagger.internal.InjectedFieldSignature("net.bravatec.livephish.ui.watch.browse.BrowseVideosFragment.navigator")
  public static void injectNavigator(BrowseVideosFragment instance,
      BrowseVideosNavigator navigator) {
    // Plain field write with no null check; it replaces whatever navigator the fragment already
    // held.
    instance.navigator = navigator;
  }

  @dagger.internal.InjectedFieldSignature("net.bravatec.livephish.ui.watch.browse.BrowseVideosFragment.viewModelFactory")
  public static void injectViewModelFactory(BrowseVideosFragment instance,
      BrowseVideosViewModelAssistedFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Makes one get per provider on every call, and nothing here caches the results. Calling it
   * twice on the same fragment overwrites both fields with whatever the providers return then.
   */
  @Override
  public void injectMembers(BrowseVideosFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }
}
