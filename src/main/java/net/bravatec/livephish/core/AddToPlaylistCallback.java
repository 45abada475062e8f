/*
 * Takes the playlist returned by a create-playlist request for a container and fills it. If that
 * playlist has no tracks, it gets the built name, is saved locally, is marked offline and then
 * receives the container's track ids on the server. If it already has tracks, they are saved
 * locally and the whole add starts again through the repository. Results go to the callbacks given
 * at construction, and SQLite constraint failures reach the error callback as toast messages.
 */
package net.bravatec.livephish.core;

import android.database.sqlite.SQLiteConstraintException;

import app.catalog2.LegacyTrack;

import timber.log.Timber;

import app.container.ContainerSource;
import app.container.PlaylistContainer;

import app.core.ErrorHandler;
import app.core.ValueCallback;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.LinkedHashSet;

class AddToPlaylistCallback implements ValueCallback<PlaylistContainer> {

  final String playlistName;
  final CatalogRepository repository;
  final String user;
  final ContainerSource container;
  final ValueCallback successCallback;
  final ErrorHandler errorCallback;

  AddToPlaylistCallback(
      final CatalogRepository repository,
      final String user,
      final ContainerSource container,
      final ValueCallback successCallback,
      final ErrorHandler errorCallback,
      final String playlistName) {
    this.repository = repository;
    this.user = user;
    this.container = container;
    this.successCallback = successCallback;
    this.errorCallback = errorCallback;
    this.playlistName = playlistName;
  }

  /**
   * Called with a value when an asynchronous operation has finished successfully.
   *
   * @param value The value from the result of the operation.
   */
  @Override
  public void onValue(PlaylistContainer value) {
    // Only a playlist whose track list is null or empty is filled here; one that already holds
    // tracks goes to the else branch.
    if (value.getTracks() == null || value.getTracks().isEmpty()) {

      final Set<String> trackVersionIds = new HashSet<>();

      if (value.getTracks() != null) {
        for (final LegacyTrack track : value.getTracks()) {
          trackVersionIds.add(track.getId());
        }
      }

      // The LinkedHashSet drops repeated ids and keeps their order, so the append request carries
      // each track once, in the container's order.
      final LinkedHashSet<String> unseenTrackVersionIds = new LinkedHashSet<>();
      for (final LegacyTrack track : container.getTracks()) {
        if (!trackVersionIds.contains(track.getId())) {
          unseenTrackVersionIds.add(track.getId());
        }
      }

      // appendTracksToPlaylist takes an array, so the ids are copied in the set's iteration order.
      final String[] unseenTracks = new String[unseenTrackVersionIds.size()];
      int index = 0;
      for (final String id : unseenTrackVersionIds) {
        unseenTracks[index] = id;
        index += 1;
      }

      value.setName(playlistName);

      // A constraint failure while saving locally ends the flow with a toast: nothing is appended
      // and successCallback is not called.
      try {
        repository.localPlaylistsController.syncPlaylist2(value, user);
      } catch (SQLiteConstraintException e) {
        errorCallback.onError(repository.createToast(e.getMessage()));
        return;
      }

      // appendTracksToPlaylist returns without calling either callback for an empty array, so with
      // no new ids the playlist is reported here directly.
      if (unseenTracks.length > 0) {
        repository.localPlaylistsController.markPlaylistOffline(value.getId(), value.size(), user);

        Timber.tag(CatalogRepository.TAG).i("addToPlaylist(); %s", Arrays.toString(unseenTracks));
        repository.appendTracksToPlaylist(null, value.getId(), unseenTracks, new SafePlaylistCallback(this), errorCallback);
      } else {
        successCallback.onValue(value);
      }
    } else {
      // Here a constraint failure is only logged, and the flow goes on.
      try {
        repository.localPlaylistsController.syncPlaylist2(value, user);
        repository.localPlaylistsController.addTracksToPlaylist2(value, user);
      } catch (SQLiteConstraintException e) {
        Timber.tag(CatalogRepository.TAG).e(e, "Cannot add playlist.");
      }
      // addContainerToPlaylist builds a new unique name and creates another playlist, so this
      // callback runs again for that playlist. If its offline-capacity check fails, it returns
      // false and neither callback is called.
      repository.addContainerToPlaylist(container, successCallback, errorCallback);
    }
  }

  /**
   * Forwards the appended playlist to the outer successCallback and turns a
   * SQLiteConstraintException thrown there into a toast, so the append listener still goes on to
   * add the tracks locally.
   */
  class SafePlaylistCallback implements ValueCallback<PlaylistContainer> {

    final AddToPlaylistCallback callback;

    public SafePlaylistCallback(final AddToPlaylistCallback callback) {
      this.callback = callback;
    }

    @Override
    public void onValue(PlaylistContainer value) {
      try {
        callback.successCallback.onValue(value);
      } catch (SQLiteConstraintException e) {
        callback.errorCallback.onError(callback.repository.createToast(e.getMessage()));
      }
    }
  }
}
