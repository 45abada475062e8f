package app.stash.addToPlaylist;

import install.ComponentInstaller;

import components.WebcastModule;

import codegen.OriginatingElement;

import internals.EntryPointMarker;

/**
 * injectIfNeeded in HiltBindingFragment casts its generated component to this interface, so that
 * component must implement it.
 */
@EntryPointMarker
@ComponentInstaller(WebcastModule.class)
@OriginatingElement(topLevelClass = AddToPlaylistFragment.class)
public interface AddToPlaylistInjector {
    /**
     * Fills the injected members of the given fragment.
     */
    void injectFragment(AddToPlaylistFragment fragment);
}
