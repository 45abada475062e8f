/*
 * Declares the entry point for Hilt's fragment component. HiltBindingFragment casts its generated
 * component to this type and calls injectFragment once per fragment.
 */
package app.stash.addToPlaylist;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = AddToPlaylistFragment.class)
public interface AddToPlaylistInjector {
    void injectFragment(AddToPlaylistFragment fragment);
}
