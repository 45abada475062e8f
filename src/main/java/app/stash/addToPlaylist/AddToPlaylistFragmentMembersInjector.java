/*
 * Fills the viewModelFactory field of an AddToPlaylistFragment. injectMembers takes one
 * TrackListFactoryProvider from the stored Provider and passes it to the static setter, which
 * writes the field directly.
 */
package app.stash.addToPlaylist;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated

@ScopeMetadata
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

    @InjectedFieldSignature("net.bravatec.livephish.ui.stash.addToPlaylist.AddToPlaylistFragment.viewModelFactory")
    public static void injectViewModelFactory(AddToPlaylistFragment instance,
                                              TrackListFactoryProvider viewModelFactory) {
        // A direct assignment from another class needs viewModelFactory to be visible from this
        // package, so making the field private would break this line.
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(AddToPlaylistFragment instance) {
        // Calls get() once per injection, so whether two fragments receive the same object depends
        // on the Provider passed to the constructor.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
