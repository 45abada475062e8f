package app.stash.addToPlaylist;

import dagger.MembersInjector;

import injection.GeneratedMarker;
import injection.InjectedName;
import injection.NoScope;

import javax.inject.Provider;

@GeneratedMarker

@NoScope
public final class AddToPlaylistFragmentMembersInjector implements MembersInjector<AddToPlaylistFragment> {
    private final Provider<TrackListFactoryProvider> viewModelFactoryProvider;

    public AddToPlaylistFragmentMembersInjector(
            Provider<TrackListFactoryProvider> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<AddToPlaylistFragment> create(
            Provider<TrackListFactoryProvider> viewModelFactoryProvider) {
        return new AddToPlaylistFragmentMembersInjector(viewModelFactoryProvider);
    }

    /**
     * Writes the field directly, so viewModelFactory must stay visible to this package. Other code
     * can call this to set the field without a provider.
     */
    @InjectedName("net.bravatec.livephish.ui.stash.addToPlaylist.AddToPlaylistFragment.viewModelFactory")
    public static void injectViewModelFactory(AddToPlaylistFragment instance,
                                              TrackListFactoryProvider viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(AddToPlaylistFragment instance) {
        // Asks the provider again on every call, so injecting the same fragment twice may store a
        // different instance.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
