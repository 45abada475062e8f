package app.stash.addToPlaylist;

import dagger.hilt.InstallIn;

import components.WebcastModule;

import dagger.hilt.codegen.OriginatingElement;

import internals.EntryPointMarker;

/**
 * injectIfNeeded in HiltBindingFragment casts its generated component to this interface, so that
 * component must implement it.
 */
@EntryPointMarker
@InstallIn(WebcastModule.class)
@OriginatingElement(topLevelClass = AddToPlaylistFragment.class)
public interface AddToPlaylistInjector {
    /**
     * Fills the injected members of the given fragment.
     */
    void injectFragment(AddToPlaylistFragment fragment);
}
