/*
 * Fronts the backend catalog and playlist requests. Each load method sends one BackendHelper
 * request and hands the parsed result to a ValueCallback; a Volley error or an API failure is
 * instead mapped to an ErrorMessage for the ErrorHandler. Playlist requests also mirror server
 * results into the OfflineLibraryManager under the current user's email. Several loaders push
 * their results into the lazily obtained SearchFilter, and the featured loader records container
 * ids for later lookups. The most recently constructed instance is kept in a static field for
 * getInstance, and share and short-link lookups are exposed as RxJava Singles.
 */
package net.bravatec.livephish.core;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import timber.log.Timber;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import app.common.ErrorMessage;
import app.common.FormatUtils;
import app.common.SimpleErrorMessage;

import app.container.ArtistInfo2;
import app.container.ContainerSource;
import app.container.PlaylistContainer;
import app.container.SearchResponse2;
import app.container.ShowDetails;
import app.container.TitledItem;
import app.container.TourInfo;

import app.content.AlbumItem;

import app.core.ErrorHandler;
import app.core.SearchFilter;
import app.core.SearchResultListener;
import app.core.ValueCallback;

import errors.NetworkErrorMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.net.ssl.SSLHandshakeException;

import org.jetbrains.annotations.Nullable;

import net.bravatec.livephish.R;
import net.bravatec.livephish.backend.BackendHelper;
import net.bravatec.livephish.backend.ContentType;
import net.bravatec.livephish.backend.DefaultBackendHelperCallback;
import net.bravatec.livephish.backend.SortBy;
import net.bravatec.livephish.backend.VolleyUserTokenProvider;
import net.bravatec.livephish.backend.apimodel.containers.ArtistsCatalogResponse;
import net.bravatec.livephish.backend.apimodel.containers.ContainerCategoriesResponse;
import net.bravatec.livephish.backend.apimodel.containers.ContainerResponse;
import net.bravatec.livephish.backend.apimodel.containers.ContainerShort;
import net.bravatec.livephish.backend.apimodel.containers.ContainersAllResponse;
import net.bravatec.livephish.backend.apimodel.containers.FeaturedMainResponse;
import net.bravatec.livephish.backend.apimodel.containers.PlaylistResponse;
import net.bravatec.livephish.backend.apimodel.containers.PlaylistsResponse;
import net.bravatec.livephish.backend.apimodel.containers.SearchResponse;
import net.bravatec.livephish.backend.apimodel.containers.SongCatalogResponse;
import net.bravatec.livephish.backend.apimodel.containers.UserStashResponse;
import net.bravatec.livephish.backend.apimodel.containers.YearCatalogResponse;
import net.bravatec.livephish.backend.apimodel.data.PlaylistApi;

import org.jetbrains.annotations.NotNull;

import result.ApiResult;
import app.share.ShareInfoProvider;

/**
 * As a ShareInfoProvider it serves share info and share URLs through observeShareInfo,
 * observeShareUrl and getShareItemUrl.
 */
public class CatalogRepository implements ShareInfoProvider {

  /**
   * Timber tag used by this class and by AddToPlaylistCallback.
   */
  public static final String TAG = "a";

  public static final int FIRST_YEAR = 1989;
  public static final int LAST_YEAR = 2014;

  /**
   * Used as the fixed page limit in loadContainersByDate and as the size threshold when trimming
   * latest releases.
   */
  public static final int PAGE_SIZE = 20;

  // Singleton
  private static CatalogRepository INSTANCE = null;

  private final Context context;
  private final VolleyUserTokenProvider refreshTokenProvider;
  private final dagger.Lazy<SearchFilter> filtersControllerLazy;
  /**
   * Package-private so AddToPlaylistCallback can save and mark playlists through the repository it
   * holds.
   */
  final OfflineLibraryManager localPlaylistsController;
  private final TrackQueueStore queueController;
  /**
   * Filled only by loadFeaturedMain and read only by containsContainerId. Ids accumulate across
   * calls and nothing in this class removes them; repeated ids collapse into one entry.
   */
  private final TreeSet<String> containerIds = new TreeSet<>();

  public CatalogRepository(
      Context context,
      dagger.Lazy<SearchFilter> filtersController,
      OfflineLibraryManager localPlaylistsController,
      TrackQueueStore queueController,
      VolleyUserTokenProvider refreshTokenProvider) {
    this.context = context;
    filtersControllerLazy = filtersController;
    this.localPlaylistsController = localPlaylistsController;
    this.queueController = queueController;
    this.refreshTokenProvider = refreshTokenProvider;
    // Every construction overwrites the static instance, so getInstance returns the newest
    // repository, or null before any has been built.
    INSTANCE = this;
  }

  /**
   * Checks run in a fixed order and the first match wins. A null error means no connection. A 404
   * status is checked before any error type, so a ServerError carrying 404 gets the 404 text
   * rather than the server-offline text. Auth failures use the UPGRADE action, and anything
   * unmatched becomes a toast whose title and text are both the connection-error string.
   */
  private ErrorMessage mapVolleyError(VolleyError volleyError) {
    Timber.tag(TAG).e(volleyError, "Volley application error.");

    if (volleyError == null) {
      return new ErrorMessage(
          "",
          context.getString(R.string.no_internet_connection),
          ErrorMessage.ErrorAction.ERROR_VIEW);
    }

    if (volleyError.networkResponse != null && volleyError.networkResponse.statusCode == 404) {
      return new SimpleErrorMessage(
          "", context.getString(R.string.error_404), ErrorMessage.ErrorAction.ERROR_VIEW);
    }

    // A TLS handshake failure is matched by its cause, not by the error type, and is reported with
    // the timeout text.
    if (volleyError.getCause() instanceof SSLHandshakeException) {
      return new ErrorMessage(
          "", context.getString(R.string.timeout_error), ErrorMessage.ErrorAction.ERROR_VIEW);
    } else if (volleyError instanceof ServerError) {
      return new ErrorMessage(
          "", context.getString(R.string.server_offline), ErrorMessage.ErrorAction.ERROR_VIEW);
    } else if (volleyError instanceof AuthFailureError) {
      return new ErrorMessage(
          "",
          context.getString(R.string.technical_issues_error),
          ErrorMessage.ErrorAction.UPGRADE);
    } else if ((volleyError instanceof NoConnectionError)
        || (volleyError instanceof TimeoutError)) {
      // No-connection and timeout errors share one message made of the main text, a space and the
      // auxiliary text.
      final String noConnectionMessage =
          context.getString(R.string.no_internet_connection)
              + " "
              + context.getString(R.string.no_internet_connection_aux);
      return new SimpleErrorMessage("", noConnectionMessage, ErrorMessage.ErrorAction.ERROR_VIEW);
    } else if (volleyError instanceof ParseError) {
      return new ErrorMessage(
          "", context.getString(R.string.connection_error), ErrorMessage.ErrorAction.ERROR_VIEW);
    }
    final String connectionMessage = context.getString(R.string.connection_error);
    return new ErrorMessage(connectionMessage, connectionMessage, ErrorMessage.ErrorAction.TOAST);
  }

  /**
   * Empty title with the TOAST action; AddToPlaylistCallback uses it to report SQLite constraint
   * failures.
   */
  ErrorMessage createToast(final String message) {
    return new ErrorMessage("", message, ErrorMessage.ErrorAction.TOAST);
  }

  /**
   * API-level failures, as opposed to transport errors, are mapped by NetworkErrorMapper with this
   * context.
   */
  private ErrorMessage mapApplicationError(ApiResult.Failure failure) {
    Timber.d("getApplicationError(): generic %s", failure);
    return NetworkErrorMapper.mapError(context, failure);
  }

  public static CatalogRepository getInstance() {
    return INSTANCE;
  }

  /**
   * Container type 1 gets the artist name plus " - subtitle" only when the subtitle is non-empty.
   * Every other type gets artist, slash-formatted date and subtitle, with no empty check on the
   * subtitle. The name is upper-cased and then made unique among local playlists.
   */
  private String buildPlaylistName(final ContainerSource container) {
    String name;
    switch (container.getContainerType()) {
      case 1:
        name = container.getArtistName();
        if (!TextUtils.isEmpty(container.getSubtitle())) {
          name += " - " + container.getSubtitle();
        }
        break;
      default:
        name =
            container.getArtistName()
                + " - "
                + FormatUtils.toSlashDateString(container.getDate())
                + " - "
                + container.getSubtitle();
    }

    // Upper-casing happens before the uniqueness loop, so existing names are compared in their
    // final form.
    name = name.toUpperCase();

    // Append a counter until the name is not used by a local playlist.
    final String legacyName = name;
    int count = 1;
    // Each check queries the local store. The suffix is added to the base name rather than
    // stacked: if "X" and "X(1)" both exist, the result is "X(2)", with no space before the
    // parenthesis.
    while (localPlaylistsController.playlistExists(name)) {
      name = legacyName + '(' + count + ')';
      count++;
    }
    return name;
  }

  /**
   * Filters by the SearchFilter's artist ids and selected song ids plus the tour id, with no sort
   * field. Neither callback is null-checked, so both must be non-null.
   */
  public void loadContainersForTour(
      Context appContext,
      Object tag,
      int offset,
      int limit,
      String tourId,
      final ValueCallback<ArrayList<ContainerSource>> callback,
      final ErrorHandler errorHandler) {
    BackendHelper.getAllContainers(
        appContext,
        tag,
        offset,
        limit,
        null,
        false,
        null,
        null,
        filtersControllerLazy.get().getArtistIds(),
        filtersControllerLazy.get().getSelectedSongIdsOrNull(),
        null,
        tourId,
        new Response.Listener<ContainersAllResponse>() {
          @Override
          public void onResponse(final ContainersAllResponse response) {
            // The server's short containers are copied into a new list typed as ContainerSource
            // for the caller.
            callback.onValue(new ArrayList<>(response.responseWrapper.containerShorts));
          }
        },
        new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
            errorHandler.onError(mapVolleyError(error));
          }
        },
        false);
  }

  /**
   * The single year goes in as a one-element array, and results are sorted by performance date in
   * the direction given by sortOrder. The SearchFilter's artist and song filters still apply.
   */
  public void loadContainersByYear(
      Context appContext,
      Object tag,
      int offset,
      int limit,
      String year,
      boolean sortOrder,
      final ValueCallback<ArrayList<ContainerSource>> callback,
      final ErrorHandler errorHandler) {
    BackendHelper.getAllContainers(
        appContext,
        tag,
        offset,
        limit,
        SortBy.PERFORMANCE_DATE,
        sortOrder,
        new String[] {year},
        null,
        filtersControllerLazy.get().getArtistIds(),
        filtersControllerLazy.get().getSelectedSongIdsOrNull(),
        null,
        "",
        new Response.Listener<ContainersAllResponse>() {
          @Override
          public void onResponse(final ContainersAllResponse response) {
            callback.onValue(new ArrayList<>(response.responseWrapper.containerShorts));
          }
        },
        new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
            errorHandler.onError(mapVolleyError(error));
          }
        },
        false);
  }

  /**
   * The given song title replaces the SearchFilter's selected songs for this request, while the
   * artist filter still applies. No sort field is sent, but sortOrder is.
   */
  public void loadContainersBySong(
      Context appContext,
      Object tag,
      int offset,
      int limit,
      String songTitle,
      boolean sortOrder,
      final ValueCallback<ArrayList<ContainerSource>> callback,
      final ErrorHandler errorHandler) {
    BackendHelper.getAllContainers(
        appContext,
        tag,
        offset,
        limit,
        null,
        sortOrder,
        null,
        null,
        filtersControllerLazy.get().getArtistIds(),
        new String[] {songTitle},
        null,
        "",
        new Response.Listener<ContainersAllResponse>() {
          @Override
          public void onResponse(ContainersAllResponse response) {
            callback.onValue(new ArrayList<>(response.responseWrapper.containerShorts));
          }
        },
        new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
            errorHandler.onError(mapVolleyError(error));
          }
        },
        false);
  }

  /**
   * Both callbacks may be null; a null one is simply skipped.
   */
  public void loadVideoContainers(
      Context appContext,
      Object tag,
      final ValueCallback<ArrayList<ContainerSource>> callback,
      final ErrorHandler errorHandler) {
    BackendHelper.getAllContainersWithVideo(
        appContext,
        tag,
        new Response.Listener<ContainersAllResponse>() {
          @Override
          public void onResponse(ContainersAllResponse response) {
            if (callback != null) {
              callback.onValue(new ArrayList<>(response.responseWrapper.containerShorts));
            }
          }
        },
        new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
            if (errorHandler != null) {
              errorHandler.onError(mapVolleyError(error));
            }
          }
        });
  }

  /**
   * The context parameter shadows the field and is the one passed to the request.
   */
  public void loadContainerCategories(
      Context context,
      Object tag,
      final ValueCallback<ArrayList<TourInfo>> callback,
      final ErrorHandler errorHandler) {
    BackendHelper.getContainerCategories(
        context,
        tag,
        new Response.Listener<ContainerCategoriesResponse>() {
          @Override
          public void onResponse(ContainerCategoriesResponse response) {
            if (callback != null) {
              callback.onValue(new ArrayList<>(response.responseWrapper.containerCategories));
            }
          }
        },
        new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
            if (errorHandler != null) {
              errorHandler.onError(mapVolleyError(error));
            }
          }
        });
  }

  /**
   * The years are stored in the SearchFilter before the callback runs, so the year range updates
   * even when callback is null.
   */
  public void loadYearCatalog(
      Context context,
      Object tag,
      final ValueCallback<String[]> callback,
      final ErrorHandler errorHandler) {
    BackendHelper.getYearCatalog(
        context,
        tag,
        new Response.Listener<YearCatalogResponse>() {
          @Override
          public void onResponse(YearCatalogResponse response) {
            filtersControllerLazy.get().setYearRange(response.years);
            if (callback != null) {
              callback.onValue(response.years);
            }
          }
        },
        new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
            if (errorHandler != null) {
              errorHandler.onError(mapVolleyError(error));
            }
          }
        });
  }

  /**
   * Each featured container id is recorded in containerIds before the list is passed on, so
   * containsContainerId reports true for it afterwards. force is passed straight to the request.
   */
  public void loadFeaturedMain(
      Context appContext,
      Object tag,
      final ValueCallback<ArrayList<ContainerSource>> successCallback,
      final ErrorHandler errorCallback,
      boolean force) {
    BackendHelper.getFeaturedMain(
        appContext,
        tag,
        new Response.Listener<FeaturedMainResponse>() {
          @Override
          public void onResponse(final FeaturedMainResponse response) {
            final List<ContainerShort> result = response.getContainers();

            containerIds.addAll(
                result.stream().map(ContainerShort::getId).collect(Collectors.toList()));
            successCallback.onValue(new ArrayList<>(result));
          }
        },
        new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
            errorCallback.onError(mapVolleyError(error));
          }
        },
        force);
  }

  /**
   * @deprecated Use the TalmeTorService API instead.
   */
  @kotlin.Deprecated(
    level = kotlin.DeprecationLevel.ERROR,
    message = "Use TalmeTorService API"
  )
  public void loadLatestReleases(
      Context appContext,
      Object tag,
      int offset,
      int limit,
      final ValueCallback<ArrayList<ContainerSource>> successCallback,
      final ErrorHandler errorCallback,
      boolean force) {
    // Sorted by LATEST, with none of the SearchFilter's artist or song filters.
    BackendHelper.getAllContainers(
        appContext,
        tag,
        offset,
        limit,
        SortBy.LATEST,
        false,
        null,
        null,
        null,
        null,
        null,
        "",
        new Response.Listener<ContainersAllResponse>() {
          @Override
          public void onResponse(final ContainersAllResponse response) {
            final ArrayList<ContainerSource> newReleasesCollection =
                new ArrayList<>(response.responseWrapper.containerShorts);
            // A page with fewer than 20 items and an even, non-zero count loses its last item, so
            // 14 items become 13. Pages of 20 or more, odd counts and empty pages pass through
            // unchanged.
            if (newReleasesCollection.size() < PAGE_SIZE
                && newReleasesCollection.size() % 2 == 0
                && newReleasesCollection.size() > 0) {
              newReleasesCollection.remove(newReleasesCollection.size() - 1);
            }
            successCallback.onValue(newReleasesCollection);
          }
        },
        new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
            errorCallback.onError(mapVolleyError(error));
          }
        },
        force);
  }

  /** The application context the loaders run with. */
  public Context getContext() {
    return context;
  }

  /**
   * Exposes the same local store that the playlist methods write to.
   */
  public OfflineLibraryManager getLocalPlaylistsController() {
    return localPlaylistsController;
  }

  public void loadPlaylist(
      Object tag,
      String playlistId,
      final ValueCallback<PlaylistContainer> success,
      final ErrorHandler errorCallback) {
    // Passing false for skipSeed means the loaded playlist is also synced into local storage.
    loadPlaylistWithSync(tag, playlistId, false, success, errorCallback);
  }

  /**
   * skipSeed is sent with the request and also turns off the local sync. The success callback runs
   * before the sync and receives null when the response has no body; a null playlist is never
   * synced.
   */
  void loadPlaylistWithSync(
      Object tag,
      String playlistId,
      final boolean skipSeed,
      final ValueCallback<PlaylistContainer> success,
      final ErrorHandler errorCallback) {
    final DefaultBackendHelperCallback<PlaylistResponse> callback =
        new DefaultBackendHelperCallback<PlaylistResponse>() {
          @Override
          public void onSuccess(@Nullable PlaylistResponse input) {
            PlaylistApi output = input != null ? input.playlist : null;
            if (success != null) {
              success.onValue(output);
            }
            if (output != null && !skipSeed) {
              // The user email is read when the response arrives, not when the request was made.
              localPlaylistsController.syncPlaylist(output, refreshTokenProvider.userEmail());
            }
          }

          @Override
          public void onResultWrapperError(ApiResult.Failure failure) {
            if (errorCallback != null) {
              errorCallback.onError(mapApplicationError(failure));
            }
          }

          @Override
          public void onVolleyError(@NotNull VolleyError error) {
            if (errorCallback != null) {
              errorCallback.onError(mapVolleyError(error));
            }
          }
        };
    BackendHelper.getPlaylistById(
        context, tag, playlistId, skipSeed, callback, refreshTokenProvider);
  }

  /**
   * Blocks the calling thread on observeShareInfo until the share request completes; the
   * continuation is not used. An error from the Single is thrown out of blockingGet.
   */
  @Override
  @Nullable
  public String getShareItemUrl(@NonNull String id, @NonNull kotlin.coroutines.Continuation<? super String> completion) {
    return observeShareInfo(this, id).blockingGet().getItemUrl();
  }

  /**
   * Same as loadPlaylist but fetched by public id, and nothing is written to local storage.
   */
  public void loadPublicPlaylist(
      Object tag,
      String playlistId,
      final ValueCallback<PlaylistContainer> success,
      final ErrorHandler errorCallback) {
    final DefaultBackendHelperCallback<PlaylistResponse> callback =
        new DefaultBackendHelperCallback<PlaylistResponse>() {
          @Override
          public void onSuccess(@Nullable PlaylistResponse input) {
            if (success != null) {
              PlaylistApi result = input != null ? input.playlist : null;
              success.onValue(result);
            }
          }

          @Override
          public void onResultWrapperError(ApiResult.Failure failure) {
            if (errorCallback != null) {
              errorCallback.onError(mapApplicationError(failure));
            }
          }

          @Override
          public void onVolleyError(@NotNull VolleyError error) {
            if (errorCallback != null) {
              errorCallback.onError(mapVolleyError(error));
            }
          }
        };
    BackendHelper.getPublicPlaylistById(context, tag, playlistId, callback, refreshTokenProvider);
  }

  public TrackQueueStore getQueueController() {
    return queueController;
  }

  /**
   * Single.create defers the request until subscription, so each subscriber triggers its own
   * request.
   */
  public Single<String> getShowShortLink(Object tag, final String containerId) {
    return Single.create(emitter -> fetchShowShortLink(tag, containerId, emitter));
  }

  /**
   * Only success and Volley errors are overridden here: the returned string goes to the emitter's
   * success, and a Volley error goes to its error path.
   */
  private void fetchShowShortLink(Object tag, String containerId, SingleEmitter callback) throws Exception {
    DefaultBackendHelperCallback<String> helperCallback =
        new DefaultBackendHelperCallback<String>() {
          @Override
          public void onSuccess(@Nullable String output) {
            callback.onSuccess(output);
          }

          @Override
          public void onVolleyError(@NotNull VolleyError error) {
            callback.onError(error);
          }
        };
    BackendHelper.getShowShortLink(context, false, tag, containerId, helperCallback, refreshTokenProvider);
  }

  /**
   * Delivers the response's container as ShowDetails; neither callback is null-checked.
   */
  public void loadContainer(
      Context appContext,
      Object tag,
      String containerId,
      final ValueCallback<ShowDetails> success,
      final ErrorHandler errorCallback) {
    BackendHelper.getContainerResponse(
        appContext,
        tag,
        containerId,
        new Response.Listener<ContainerResponse>() {
          @Override
          public void onResponse(ContainerResponse input) {
            success.onValue(input.container);
          }
        },
        new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
            errorCallback.onError(mapVolleyError(error));
          }
        });
  }

  /**
   * The catalog is narrowed by FormatUtils.filterByFirstLetters using index. The narrowed list,
   * not the full catalog, is stored in the SearchFilter before it reaches the callback.
   */
  public void loadSongsCatalog(
      Context appContext,
      Object tag,
      final String index,
      final ValueCallback<ArrayList<TitledItem>> success,
      final ErrorHandler errorCallback) {
    BackendHelper.getSongsCatalog(
        appContext,
        tag,
        new Response.Listener<SongCatalogResponse>() {
          @Override
          public void onResponse(SongCatalogResponse input) {
            final ArrayList<TitledItem> result =
                FormatUtils.filterByFirstLetters(index, new ArrayList<>(input.getItems()));
            filtersControllerLazy.get().setSongs(result);
            if (success != null) {
              success.onValue(result);
            }
          }
        },
        new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
            if (errorCallback != null) {
              errorCallback.onError(mapVolleyError(error));
            }
          }
        });
  }

  public String getUserEmail() {
    return refreshTokenProvider.userEmail();
  }

  /**
   * The stash response is passed through unchanged, null included; only includeWebcast is sent
   * with the request.
   */
  public void loadUserStash(
      Object tag,
      boolean isSingles,
      boolean includeWebcast,
      final ValueCallback<UserStashResponse> success,
      final ErrorHandler errorCallback) {
    final DefaultBackendHelperCallback<UserStashResponse> callback =
        new DefaultBackendHelperCallback<UserStashResponse>() {
          @Override
          public void onSuccess(@Nullable UserStashResponse input) {
            if (success != null) {
              success.onValue(input);
            }
          }

          @Override
          public void onResultWrapperError(ApiResult.Failure failure) {
            if (errorCallback != null) {
              errorCallback.onError(mapApplicationError(failure));
            }
          }

          @Override
          public void onVolleyError(@NotNull VolleyError error) {
            if (errorCallback != null) {
              errorCallback.onError(mapVolleyError(error));
            }
          }
        };
    BackendHelper.getUserStash(context, tag, includeWebcast, callback, refreshTokenProvider);
  }

  /**
   * True only for ids collected by loadFeaturedMain on this instance.
   */
  public boolean containsContainerId(final String containerId) {
    return containerIds.contains(containerId);
  }

  /**
   * Emits the shared playlist from the share request. A response with no body becomes an
   * IllegalStateException on the Single, and Volley errors pass through as they are.
   */
  @Override
  @NonNull
  public Single<AlbumItem> observeShareInfo(@NonNull Object tag, @NonNull String containerId) {
    return Single.create(emitter -> sharePlaylistLink(tag, containerId, emitter));
  }

  private void sharePlaylistLink(Object tag, String containerId, SingleEmitter callback) throws Exception {
    DefaultBackendHelperCallback<PlaylistResponse> helperCallback =
        new DefaultBackendHelperCallback<PlaylistResponse>() {
          @Override
          public void onSuccess(@Nullable PlaylistResponse output) {
            if (output == null) {
              callback.onError(new IllegalStateException("Empty share response"));
              return;
            }
            callback.onSuccess(output.playlist);
          }

          @Override
          public void onVolleyError(@NotNull VolleyError error) {
            callback.onError(error);
          }
        };
    BackendHelper.sharePlaylist(context, tag, containerId, helperCallback, refreshTokenProvider);
  }

  /**
   * The callback receives the renamed playlist first; then syncOnePlaylist2 is called with it,
   * even when it is null.
   */
  public void renamePlaylist(
      Object tag,
      final String itemId,
      final String name,
      final ValueCallback<PlaylistContainer> callback,
      final ErrorHandler errorCallback) {
    final DefaultBackendHelperCallback<PlaylistResponse> listener =
        new DefaultBackendHelperCallback<PlaylistResponse>() {
          @Override
          public void onSuccess(@Nullable PlaylistResponse output) {
            final PlaylistApi result = output != null ? output.playlist : null;
            if (callback != null) {
              callback.onValue(result);
            }
            localPlaylistsController.syncOnePlaylist2(result, refreshTokenProvider.userEmail());
          }

          @Override
          public void onResultWrapperError(ApiResult.Failure failure) {
            if (errorCallback != null) {
              errorCallback.onError(mapApplicationError(failure));
            }
          }

          @Override
          public void onVolleyError(@NotNull VolleyError error) {
            if (errorCallback != null) {
              errorCallback.onError(mapVolleyError(error));
            }
          }
        };
    BackendHelper.renamePlaylist(context, tag, itemId, name, listener, refreshTokenProvider);
  }

  /**
   * Replaces the playlist's tracks on the server with trackIds. The result then goes to the
   * callback before it is synced into local storage, with the same order and null handling as
   * renamePlaylist.
   */
  public void savePlaylist(
      Object tag,
      String playlistId,
      String[] trackIds,
      final ValueCallback<PlaylistContainer> callback,
      final ErrorHandler errorCallback) {
    final DefaultBackendHelperCallback<PlaylistResponse> listener =
        new DefaultBackendHelperCallback<PlaylistResponse>() {
          @Override
          public void onSuccess(@Nullable PlaylistResponse output) {
            final PlaylistApi result = output != null ? output.playlist : null;
            if (callback != null) {
              callback.onValue(result);
            }
            localPlaylistsController.syncOnePlaylist2(result, refreshTokenProvider.userEmail());
          }

          @Override
          public void onResultWrapperError(ApiResult.Failure failure) {
            if (errorCallback != null) {
              errorCallback.onError(mapApplicationError(failure));
            }
          }

          @Override
          public void onVolleyError(@NotNull VolleyError error) {
            if (errorCallback != null) {
              errorCallback.onError(mapVolleyError(error));
            }
          }
        };
    BackendHelper.savePlaylist(context, tag, playlistId, trackIds, listener, refreshTokenProvider);
  }

  @Override
  public Single<String> observeShareUrl(boolean forStash, Object tag, String showId) {
    // Share URLs come from the show short-link request.
    return getShowShortLink(tag, showId);
  }

  /**
   * Buckets results by match type: 1 artists, 2 songs, 3 and 4 together as shows, 5 venues, 6
   * related. Any other type is dropped. A null listener skips parsing, but the request is still
   * sent; errorHandler is not null-checked.
   */
  public void search(
      final Context appContext,
      Object tag,
      final SearchResultListener listener,
      final ErrorHandler errorHandler,
      String term) {
    BackendHelper.search(
        appContext,
        tag,
        new Response.Listener<SearchResponse>() {
          @Override
          public void onResponse(SearchResponse output) {
            if (listener == null) return;
            final ArrayList<SearchResponse2> songs = new ArrayList<>();
            final ArrayList<SearchResponse2> artists = new ArrayList<>();
            final ArrayList<SearchResponse2> shows = new ArrayList<>();
            final ArrayList<SearchResponse2> relateds = new ArrayList<>();
            final ArrayList<SearchResponse2> venues = new ArrayList<>();
            // Null results still produce a call with five empty lists.
            if (output.getResponse().results != null) {
              for (SearchResponse.CatalogSearchTypeContainer result : output.getResponse().results) {
                switch (result.matchType) {
                  case 1:
                    artists.addAll(result.results);
                    break;
                  case 3:
                  case 4:
                    shows.addAll(result.results);
                    break;
                  case 2:
                    songs.addAll(result.results);
                    break;
                  case 5:
                    venues.addAll(result.results);
                    break;
                  case 6:
                    relateds.addAll(result.results);
                    break;
                  default:
                    // Ignore
                }
              }
            }
            // The listener takes the lists in the order songs, artists, shows, venues, related,
            // which differs from the order they are declared in.
            listener.onSearchResults(songs, artists, shows, venues, relateds);
          }
        },
        new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
            errorHandler.onError(mapVolleyError(error));
          }
        },
        term);
  }

  public void clearLocalPlaylists() {
    // Works only on local storage for the current user's email; no request is sent.
    localPlaylistsController.updateLocalTracksState2(refreshTokenProvider.userEmail());
  }

  public void appendTracksToPlaylist(
      Object tag,
      String itemId,
      final String[] trackIds,
      final ValueCallback<PlaylistContainer> callback,
      final ErrorHandler errorCallback) {
    // A null or empty id array returns at once and neither callback is ever called;
    // AddToPlaylistCallback checks for this itself.
    if (trackIds == null || trackIds.length == 0) {
      // Exit if the list of tracks to append is empty.
      return;
    }

    final DefaultBackendHelperCallback<PlaylistResponse> listener =
        new DefaultBackendHelperCallback<PlaylistResponse>() {
          @Override
          public void onSuccess(@Nullable PlaylistResponse output) {
            PlaylistApi response = output != null ? output.playlist : null;
            if (callback != null) {
              // The callback runs before the tracks are added locally, so an exception thrown by
              // the callback would skip addTracksToPlaylist2.
              callback.onValue(response);
            }
            localPlaylistsController.addTracksToPlaylist2(response, refreshTokenProvider.userEmail());
          }

          @Override
          public void onResultWrapperError(ApiResult.Failure failure) {
            if (errorCallback != null) {
              errorCallback.onError(mapApplicationError(failure));
            }
          }

          @Override
          public void onVolleyError(@NotNull VolleyError error) {
            if (errorCallback != null) {
              errorCallback.onError(mapVolleyError(error));
            }
          }
        };
    BackendHelper.appendToPlaylist(
        context, tag, itemId, trackIds, listener, refreshTokenProvider);
  }

  /**
   * Drops the cached container response for this id so the next load fetches it again.
   */
  public void clearContainerCache(String containerId) {
    BackendHelper.clearGetContainerCache(
        "https://www.streaming.example", containerId);
  }

  /**
   * Returns false, without calling either callback, when the local store refuses to take the
   * container's track count offline. Otherwise it creates a playlist under a unique upper-cased
   * name, and AddToPlaylistCallback appends the tracks when the server answers. True means only
   * that the request was sent.
   */
  public boolean addContainerToPlaylist(
      final ContainerSource container,
      final ValueCallback<PlaylistContainer> callback,
      final ErrorHandler errorCallback) {

    // container.getTracks() must be non-null here, since its size is read directly.
    if (!localPlaylistsController.canMarkPlaylistOffline(container.getTracks().size(), refreshTokenProvider.userEmail())) {
      return false;
    }

    // The email is captured now, so the local writes done later by AddToPlaylistCallback use the
    // user who started the add.
    final String email = refreshTokenProvider.userEmail();
    final String playlistName = buildPlaylistName(container);

    createPlaylist(
        this,
        playlistName,
        new AddToPlaylistCallback(this, email, container, callback, errorCallback, playlistName),
        // Report error only.
        new ErrorHandler() {
          @Override
          public void onError(ErrorMessage errorMessage) {
            // Unlike the null checks inside createPlaylist, this wrapper calls errorCallback
            // directly, so it must be non-null.
            errorCallback.onError(errorMessage);
          }
        });
    return true;
  }

  /**
   * Creates the playlist on the server only. Nothing is written locally here, and the callback
   * receives null when the response has no body.
   */
  public void createPlaylist(
      Object tag,
      String playlistName,
      final ValueCallback<PlaylistContainer> callback,
      final ErrorHandler errorCallback) {
    DefaultBackendHelperCallback<PlaylistResponse> listener =
        new DefaultBackendHelperCallback<PlaylistResponse>() {
          @Override
          public void onSuccess(@Nullable PlaylistResponse output) {
            if (callback != null) {
              PlaylistApi result = output != null ? output.playlist : null;
              callback.onValue(result);
            }
          }

          @Override
          public void onResultWrapperError(ApiResult.Failure failure) {
            if (errorCallback != null) {
              errorCallback.onError(mapApplicationError(failure));
            }
          }

          @Override
          public void onVolleyError(@NotNull VolleyError error) {
            if (errorCallback != null) {
              errorCallback.onError(mapVolleyError(error));
            }
          }
        };
    BackendHelper.createPlaylist(context, tag, playlistName, listener, refreshTokenProvider);
  }

  public void refreshLocalPlaylists() {
    // Deletes every local playlist for the current user; no request is sent.
    localPlaylistsController.deleteAllPlaylists(refreshTokenProvider.userEmail());
  }

  /**
   * The server request is queued and the local copy is then deleted straight away, without waiting
   * for the response. An error reported to errorCallback does not bring the local copy back.
   */
  public void deletePlaylist(
      Object tag,
      final String id,
      List<String> tracksIds,
      final ValueCallback<PlaylistContainer> callback,
      final ErrorHandler errorCallback) {
    final DefaultBackendHelperCallback<PlaylistResponse> listener =
        new DefaultBackendHelperCallback<PlaylistResponse>() {
          @Override
          public void onSuccess(@Nullable PlaylistResponse input) {
            if (callback != null) {
              PlaylistApi result = input != null ? input.playlist : null;
              callback.onValue(result);
            }
          }

          @Override
          public void onResultWrapperError(ApiResult.Failure failure) {
            if (errorCallback != null) {
              errorCallback.onError(mapApplicationError(failure));
            }
          }

          @Override
          public void onVolleyError(@NotNull VolleyError error) {
            if (errorCallback != null) {
              errorCallback.onError(mapVolleyError(error));
            }
          }
        };
    BackendHelper.deletePlaylist(context, tag, id, listener, refreshTokenProvider);
    localPlaylistsController.deletePlaylist(id, tracksIds, refreshTokenProvider.userEmail());
  }

  /**
   * Same suffix rule as buildPlaylistName, but without upper-casing: if "Mix" exists and "Mix(1)"
   * does not, the result is "Mix(1)".
   */
  public String uniquePlaylistName(final String name) {
    String result = name;
    int version = 1;
    while (localPlaylistsController.playlistExists(result)) {
      result = name + '(' + version + ')';
      version += 1;
    }
    return result;
  }

  /**
   * Only albums are requested, sorted by release date in the direction given by sortOrder. The
   * artist filter applies, but the song filter does not.
   */
  public void loadAlbums(
      Context appContext,
      Object tag,
      int offset,
      int limit,
      boolean sortOrder,
      final ValueCallback<ArrayList<ContainerSource>> callback,
      final ErrorHandler errorHandler) {
    BackendHelper.getAllContainers(
        appContext,
        tag,
        offset,
        limit,
        SortBy.RELEASE_DATE,
        sortOrder,
        null,
        null,
        filtersControllerLazy.get().getArtistIds(),
        null,
        ContentType.ALBUM,
        "",
        new Response.Listener<ContainersAllResponse>() {
          @Override
          public void onResponse(final ContainersAllResponse response) {
            if (callback != null) {
              callback.onValue(new ArrayList<>(response.responseWrapper.containerShorts));
            }
          }
        },
        new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
            if (errorHandler != null) {
              errorHandler.onError(mapVolleyError(error));
            }
          }
        },
        false);
  }

  /**
   * The whole returned artist list is passed to setSelectedArtists before the callback runs, even
   * when callback is null.
   */
  public void loadArtists(
      Context appContext,
      Object tag,
      final ValueCallback<ArrayList<ArtistInfo2>> callback,
      final ErrorHandler errorHandler) {
    BackendHelper.getArtistsCatalog(
        appContext,
        tag,
        null,
        new Response.Listener<ArtistsCatalogResponse>() {
          @Override
          public void onResponse(ArtistsCatalogResponse response) {
            final ArrayList<ArtistInfo2> artists =
                new ArrayList<>(response.response.artists);
            filtersControllerLazy.get().setSelectedArtists(artists);
            if (callback != null) {
              callback.onValue(artists);
            }
          }
        },
        new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
            if (errorHandler != null) {
              errorHandler.onError(mapVolleyError(error));
            }
          }
        });
  }

  /**
   * Get the full list of playlists
   */
  public void loadPlaylists(
      Object tag,
      final ValueCallback<ArrayList<PlaylistContainer>> callback,
      final ErrorHandler errorCallback) {
    loadPlaylistsWithPriority(tag, false, callback, errorCallback);
  }

  /**
   * lowPriority is passed to the request. A response with no body or no playlist list becomes an
   * empty list, which goes to the callback and is still handed to syncPlaylists2.
   */
  public void loadPlaylistsWithPriority(
      Object tag,
      boolean lowPriority,
      final ValueCallback<ArrayList<PlaylistContainer>> callback,
      final ErrorHandler errorCallback) {
    final DefaultBackendHelperCallback<PlaylistsResponse> playlistsCallback =
        new DefaultBackendHelperCallback<PlaylistsResponse>() {
          @Override
          public void onSuccess(PlaylistsResponse output) {
            final ArrayList playlistApis =
                output != null && output.playlists != null
                    ? new ArrayList<>(output.playlists)
                    : new ArrayList<>(0);
            if (callback != null) {
              callback.onValue(playlistApis);
            }
            localPlaylistsController.syncPlaylists2(playlistApis, getUserEmail());
          }

          @Override
          public void onResultWrapperError(ApiResult.Failure failure) {
            if (errorCallback != null) {
              errorCallback.onError(mapApplicationError(failure));
            }
          }

          @Override
          public void onVolleyError(@NonNull VolleyError error) {
            if (errorCallback != null) {
              errorCallback.onError(mapVolleyError(error));
            }
          }
        };
    BackendHelper.getAllPlaylists(
        context, tag, lowPriority, playlistsCallback, refreshTokenProvider);
  }

  /**
   * The single artistId replaces the SearchFilter's artist ids for this request, while the song
   * filter still applies. String.valueOf turns a null artistId into the text "null".
   */
  public void loadContainersByArtist(
      Context appContext,
      Object tag,
      int offset,
      int limit,
      String artistId,
      boolean sortOrder,
      final ValueCallback<ArrayList<ContainerSource>> callback,
      final ErrorHandler errorHandler) {
    BackendHelper.getAllContainers(
        appContext,
        tag,
        offset,
        limit,
        null,
        sortOrder,
        null,
        null,
        new String[] {String.valueOf(artistId)},
        filtersControllerLazy.get().getSelectedSongIdsOrNull(),
        null,
        "",
        new Response.Listener<ContainersAllResponse>() {
          @Override
          public void onResponse(final ContainersAllResponse response) {
            if (callback != null) {
              callback.onValue(new ArrayList<>(response.responseWrapper.containerShorts));
            }
          }
        },
        new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
            if (errorHandler != null) {
              errorHandler.onError(mapVolleyError(error));
            }
          }
        },
        false);
  }

  /**
   * The page size is fixed at PAGE_SIZE and results are sorted by performance date with sortOrder
   * true. The date goes in as a one-element array, and neither callback is null-checked.
   */
  public void loadContainersByDate(
      Context appContext,
      Object tag,
      int offset,
      String date,
      final ValueCallback<ArrayList<ContainerSource>> callback,
      final ErrorHandler errorHandler) {
    BackendHelper.getAllContainers(
        appContext,
        tag,
        offset,
        PAGE_SIZE,
        SortBy.PERFORMANCE_DATE,
        true,
        null,
        new String[] {date},
        filtersControllerLazy.get().getArtistIds(),
        filtersControllerLazy.get().getSelectedSongIdsOrNull(),
        null,
        "",
        new Response.Listener<ContainersAllResponse>() {
          @Override
          public void onResponse(final ContainersAllResponse response) {
            callback.onValue(new ArrayList<>(response.responseWrapper.containerShorts));
          }
        },
        new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
            errorHandler.onError(mapVolleyError(error));
          }
        },
        false);
  }
}
