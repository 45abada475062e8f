/*
 * Every URL is built by concatenating strings: catalog or secure gives the base with the method as
 * the first query key, and each param call appends an encoded "&name=value" pair or nothing. send
 * tags the request, sets its cache flag and adds it to the shared queue, which queue starts on
 * first use. Catalogue calls report through plain Volley listeners. User calls take a
 * DefaultBackendHelperCallback, and success and failure turn its methods into listeners. Volley
 * keys its cache by URL, so the force flags evict the entry for the exact URL about to be sent,
 * and the order of the parameters decides whether a request hits the cache.
 */
package net.bravatec.livephish.backend;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;

import app.di3.ConfigModule;
import app.subscription3.Subscription;
import kotlin.jvm.functions.Function1;
import net.bravatec.livephish.backend.apimodel.containers.AccessibleContainersResponse;
import net.bravatec.livephish.backend.apimodel.containers.ArtistsCatalogResponse;
import net.bravatec.livephish.backend.apimodel.containers.ArtistsYearsResponse;
import net.bravatec.livephish.backend.apimodel.containers.ContainerCategoriesResponse;
import net.bravatec.livephish.backend.apimodel.containers.ContainerResponse;
import net.bravatec.livephish.backend.apimodel.containers.ContainersAllResponse;
import net.bravatec.livephish.backend.apimodel.containers.FeaturedMainResponse;
import net.bravatec.livephish.backend.apimodel.containers.PlaylistResponse;
import net.bravatec.livephish.backend.apimodel.containers.PostReviewResponse;
import net.bravatec.livephish.backend.apimodel.containers.PlaylistsResponse;
import net.bravatec.livephish.backend.apimodel.containers.SearchResponse;
import net.bravatec.livephish.backend.apimodel.containers.SongCatalogResponse;
import net.bravatec.livephish.backend.apimodel.containers.UserStashResponse;
import net.bravatec.livephish.backend.apimodel.containers.YearCatalogResponse;
import net.bravatec.livephish.backend.apimodel.data.PlayerResponse;
import net.bravatec.livephish.backend.apimodel.data.SubPlayerResponse;
import net.bravatec.livephish.backend.apimodel.data.VideoUrlResponse;
import net.bravatec.livephish.backend.request.ArtistsYearRequest;
import net.bravatec.livephish.backend.request.BrowseRequest;
import net.bravatec.livephish.backend.request.ContainerRequest;
import net.bravatec.livephish.backend.request.GsonRequest;
import net.bravatec.livephish.backend.request.PlaylistRequest;
import net.bravatec.livephish.backend.request.SearchRequest;
import net.bravatec.livephish.backend.request.StashRequest;
import net.bravatec.livephish.backend.request.YearsRequest;
import net.bravatec.livephish.backend.utils.VolleyHelper;

/**
 * The legacy query-string API of the backend (`api.aspx` for the catalogue, `secureApi.aspx` with
 * the user's legacy token for the user's own data), sent through Volley. The base URL is the
 * backend URL of [ConfigModule]. Calls that take a [VolleyUserTokenProvider] first fetch the token;
 * a failure to get it goes to the callback's onResultWrapperError.
 */
public final class BackendHelper {

    /** A pass's event date text (Montreal time) as a Date. */
    public static java.util.Date correctDate(String date) {
        return app.util2.DateUtils.parseDateMontreal(date);
    }

    /**
     * Only static members, so the class is never instantiated.
     */
    private BackendHelper() {
    }

    /**
     * The method is the first query key, so every later param starts with "&"; for example
     * catalog("catalog.songs") ends in "/api.aspx?method=catalog.songs".
     */
    private static String catalog(String method) {
        return ConfigModule.INSTANCE.getBackendUrl() + "/api.aspx?method=" + method;
    }

    /**
     * Same shape as catalog, but the token is URL-encoded into the query right after the method,
     * so every later param still starts with "&".
     */
    private static String secure(String method, String token) {
        return ConfigModule.INSTANCE.getBackendUrl() + "/secureApi.aspx?method=" + method + "&token=" + Uri.encode(token);
    }

    /**
     * Optional filters drop out when null. Numbers and booleans pass through String.valueOf, so
     * param("offset", 20) gives "&offset=20" and param("stash", true) gives "&stash=true". An
     * empty string is still sent, as "&name=".
     */
    private static String param(String name, Object value) {
        return value == null ? "" : "&" + name + "=" + Uri.encode(String.valueOf(value));
    }

    /**
     * The values are joined with commas before encoding, so the commas are percent-encoded too:
     * {"1999", "2003"} gives "&years=1999%2C2003". A null or empty array adds nothing, not an
     * empty key.
     */
    private static String param(String name, String[] values) {
        return values == null || values.length == 0 ? "" : param(name, TextUtils.join(",", values));
    }

    /**
     * If getRequestQueue throws IllegalStateException because VolleyHelper is not started, it is
     * started with the application context rather than the caller's, and the queue is fetched
     * again.
     */
    private static RequestQueue queue(Context context) {
        try {
            return VolleyHelper.getRequestQueue();
        } catch (IllegalStateException notStarted) {
            VolleyHelper.init(context.getApplicationContext());
            return VolleyHelper.getRequestQueue();
        }
    }

    /**
     * Every request passes through here. The tag groups a caller's requests so they can be
     * cancelled together through the queue, and cached decides whether the queue's cache may
     * answer the request and store its response.
     */
    private static <T> void send(Context context, Object tag, Request<T> request, boolean cached) {
        request.setTag(tag);
        request.setShouldCache(cached);
        queue(context).add(request);
    }

    private static <T> Response.Listener<T> success(DefaultBackendHelperCallback<T> callback) {
        return callback::onSuccess;
    }

    /**
     * onVolleyError is protected, but this method reference is allowed because both classes share
     * a package.
     */
    private static <T> Response.ErrorListener failure(DefaultBackendHelperCallback<T> callback) {
        return callback::onVolleyError;
    }

    /** Fetches the user's token, then sends the request that [build] makes with it. */
    private static <T> void authorized(Context context, Object tag, VolleyUserTokenProvider tokenProvider,
            DefaultBackendHelperCallback<T> callback, Function1<String, Request<T>> build) {
        // The request is built only inside onSuccess, once the token is known, so nothing reaches
        // the queue when the token fetch fails. Token requests are always sent uncached.
        tokenProvider.execute(new VolleyUserTokenProviderCallback() {
            @Override
            public void onSuccess(String token) {
                send(context, tag, build.invoke(token), false);
            }

            @Override
            public void onError(result.ApiResult.Failure<?> failure) {
                callback.onResultWrapperError(failure);
            }
        });
    }

    /**
     * GET with an empty header map, cached; used by the catalogue calls that need no request
     * subclass.
     */
    private static <T> void gson(Context context, Object tag, String url, Class<T> type,
            Response.Listener<T> listener, Response.ErrorListener errorListener) {
        send(context, tag, new GsonRequest<>(Request.Method.GET, url, new HashMap<>(), type, listener, errorListener), true);
    }

    /**
     * params must be empty or a string of pairs that each start with "&", because it is appended
     * directly after the secure base.
     */
    private static <T> void userCall(Context context, Object tag, String method, String params, Class<T> type,
            DefaultBackendHelperCallback<T> callback, VolleyUserTokenProvider tokenProvider) {
        authorized(context, tag, tokenProvider, callback, token -> new GsonRequest<>(Request.Method.GET,
                secure(method, token) + params, new HashMap<>(), type, success(callback), failure(callback)));
    }

    /**
     * Like userCall, but PlaylistRequest parses the answer and takes no response class.
     */
    private static void playlistCall(Context context, Object tag, String method, String params,
            DefaultBackendHelperCallback<PlaylistResponse> callback, VolleyUserTokenProvider tokenProvider) {
        authorized(context, tag, tokenProvider, callback, token -> new PlaylistRequest(Request.Method.GET,
                secure(method, token) + params, new HashMap<>(), success(callback), failure(callback)));
    }

    // ---- catalogue ----

    public static void getAllContainers(Context context, Object tag, int offset, int limit, SortBy sortBy,
            boolean ascending, String[] years, String[] dates, String[] artistIds, String[] songIds,
            ContentType contentType, String tourId, Response.Listener<ContainersAllResponse> listener,
            Response.ErrorListener errorListener, boolean force) {
        // The parameters are appended in a fixed order, and this URL is also the cache key. For
        // example, offset 0, limit 20, a null sortBy, ascending false, null arrays, SHOW and an
        // empty tourId give
        // "...method=catalog.containersAll&offset=0&limit=20&order=desc&contentType=show". order
        // is always sent, and tourId is dropped when it is empty as well as when it is null.
        String url = catalog("catalog.containersAll") + param("offset", offset) + param("limit", limit)
                + param("sortBy", sortBy == null ? null : sortBy.value) + param("order", ascending ? "asc" : "desc")
                + param("years", years) + param("dates", dates) + param("artistIds", artistIds)
                + param("songIds", songIds) + param("contentType", contentType == null ? null : contentType.value)
                + (TextUtils.isEmpty(tourId) ? "" : param("tourId", tourId));
        // force evicts only the entry for this exact URL, so the cached request that follows goes
        // to the network and refreshes it; listings with other parameters keep their entries.
        if (force) {
            queue(context).getCache().remove(url);
        }
        send(context, tag, new BrowseRequest(Request.Method.GET, url, new HashMap<>(), ContainersAllResponse.class,
                listener, errorListener), true);
    }

    public static void getAllContainersWithVideo(Context context, Object tag,
            Response.Listener<ContainersAllResponse> listener, Response.ErrorListener errorListener) {
        // Only contentType is sent, so this is the whole video listing in one cached request, with
        // no paging and no force option.
        send(context, tag, new BrowseRequest(Request.Method.GET, catalog("catalog.containersAll")
                + param("contentType", ContentType.VIDEO.value), new HashMap<>(), ContainersAllResponse.class,
                listener, errorListener), true);
    }

    /** The years of an artist's shows, and "albums" when the artist has albums (the car's artist entries). */
    public static void getYearsForArtist(Context context, Object tag, String artistId,
            Response.Listener<ArtistsYearsResponse> listener, Response.ErrorListener errorListener) {
        // This method spells the key artistID, while containersAll uses artistIds.
        send(context, tag, new ArtistsYearRequest(Request.Method.GET, catalog("catalog.artistYears") + param("artistID", artistId),
                new HashMap<>(), ArtistsYearsResponse.class, listener, errorListener), true);
    }

    public static void getArtistAlbumsForYear(Context context, Object tag, String artistId, boolean force,
            Response.Listener<ContainersAllResponse> listener, Response.ErrorListener errorListener) {
        // No year is sent, so the answer is every album container of the artist.
        artistContainers(context, tag, catalog("catalog.containersAll") + param("artistIds", artistId)
                + param("contentType", ContentType.ALBUM.value), force, listener, errorListener);
    }

    public static void getArtistShowsForYear(Context context, Object tag, String artistId, String year, boolean force,
            Response.Listener<ContainersAllResponse> listener, Response.ErrorListener errorListener) {
        // Both filters are sent as single values; for artist 5 and year 1997 the URL ends in
        // "&artistIds=5&years=1997&contentType=show".
        artistContainers(context, tag, catalog("catalog.containersAll") + param("artistIds", artistId) + param("years", year)
                + param("contentType", ContentType.SHOW.value), force, listener, errorListener);
    }

    /**
     * Shared by the two artist listings: evict the cached entry for this URL if forced, then send
     * a cached BrowseRequest.
     */
    private static void artistContainers(Context context, Object tag, String url, boolean force,
            Response.Listener<ContainersAllResponse> listener, Response.ErrorListener errorListener) {
        if (force) {
            queue(context).getCache().remove(url);
        }
        send(context, tag, new BrowseRequest(Request.Method.GET, url, new HashMap<>(), ContainersAllResponse.class,
                listener, errorListener), true);
    }

    public static void getContainerCategories(Context context, Object tag,
            Response.Listener<ContainerCategoriesResponse> listener, Response.ErrorListener errorListener) {
        gson(context, tag, catalog("catalog.containerCategories"), ContainerCategoriesResponse.class, listener, errorListener);
    }

    public static void getYearCatalog(Context context, Object tag,
            Response.Listener<YearCatalogResponse> listener, Response.ErrorListener errorListener) {
        send(context, tag, new YearsRequest(catalog("catalog.years"), new HashMap<>(), listener, errorListener), true);
    }

    public static void getFeaturedMain(Context context, Object tag, Response.Listener<FeaturedMainResponse> listener,
            Response.ErrorListener errorListener, boolean force) {
        // The URL is built before the eviction so that remove and the request use the same cache
        // key.
        String url = catalog("catalog.featured");
        if (force) {
            queue(context).getCache().remove(url);
        }
        gson(context, tag, url, FeaturedMainResponse.class, listener, errorListener);
    }

    /**
     * The base URL is passed in rather than read from ConfigModule, so clearGetContainerCache can
     * rebuild the key for any server. It must produce exactly the URL that getContainerResponse
     * sends, or the eviction misses.
     */
    private static String containerUrl(String baseUrl, String containerId) {
        return baseUrl + "/api.aspx?method=catalog.container" + param("containerID", containerId);
    }

    @SuppressWarnings("unchecked")
    public static void getContainerResponse(Context context, Object tag, String containerId,
            Response.Listener<ContainerResponse> listener, Response.ErrorListener errorListener) {
        send(context, tag, new ContainerRequest(Request.Method.GET,
                containerUrl(ConfigModule.INSTANCE.getBackendUrl(), containerId), new HashMap<>(),
                ContainerResponse.class, listener, errorListener), true);
    }

    /** Drops the cached answer of getContainerResponse for this container on that server. */
    public static void clearGetContainerCache(String baseUrl, String containerId) {
        // Uses VolleyHelper directly rather than queue, so VolleyHelper is not started here.
        VolleyHelper.clearCache(containerUrl(baseUrl, containerId));
    }

    public static void getSongsCatalog(Context context, Object tag,
            Response.Listener<SongCatalogResponse> listener, Response.ErrorListener errorListener) {
        gson(context, tag, catalog("catalog.songs"), SongCatalogResponse.class, listener, errorListener);
    }

    public static void getArtistsCatalog(Context context, Object tag, String letter,
            Response.Listener<ArtistsCatalogResponse> listener, Response.ErrorListener errorListener) {
        gson(context, tag, catalog("catalog.artists") + param("letter", letter), ArtistsCatalogResponse.class,
                listener, errorListener);
    }

    public static void search(Context context, Object tag, Response.Listener<SearchResponse> listener,
            Response.ErrorListener errorListener, String term) {
        // Search answers are never cached, so every term reaches the server. A null term drops
        // searchStr from the URL.
        send(context, tag, new SearchRequest(Request.Method.GET, catalog("catalog.search") + param("searchStr", term),
                new HashMap<>(), SearchResponse.class, listener, errorListener), false);
    }

    public static void getShowShortLink(Context context, boolean forStash, Object tag, String containerId,
            DefaultBackendHelperCallback<String> callback, VolleyUserTokenProvider tokenProvider) {
        // The answer is the raw response body as a String; forStash is sent as "stash=true" or
        // "stash=false".
        authorized(context, tag, tokenProvider, callback, token -> new StringRequest(Request.Method.GET,
                secure("catalog.shortLink", token) + param("containerID", containerId) + param("stash", forStash),
                success(callback), failure(callback)));
    }

    // ---- the user's stash, access and playlists ----

    public static void getUserStash(Context context, Object tag, boolean includeWebcast,
            DefaultBackendHelperCallback<UserStashResponse> callback, VolleyUserTokenProvider tokenProvider) {
        // StashRequest builds its own URL from the token, the webcast flag and the email from the
        // same provider.
        authorized(context, tag, tokenProvider, callback, token -> StashRequest.createRequest(context, includeWebcast,
                token, tokenProvider.userEmail(), success(callback), failure(callback)));
    }

    public static void getAccessibleContainers(Context context, Object tag,
            DefaultBackendHelperCallback<AccessibleContainersResponse> callback, VolleyUserTokenProvider tokenProvider) {
        // The method and the token make up the whole query.
        userCall(context, tag, "user.accessibleContainers", "", AccessibleContainersResponse.class, callback, tokenProvider);
    }

    public static void getAllPlaylists(Context context, Object tag, boolean lowPriority,
            DefaultBackendHelperCallback<PlaylistsResponse> callback, VolleyUserTokenProvider tokenProvider) {
        // Only this call sets a priority. LOW lets Volley dispatch it after NORMAL requests that
        // are already waiting.
        authorized(context, tag, tokenProvider, callback, token -> new GsonRequest<>(Request.Method.GET,
                secure("user.playlists", token), new HashMap<>(),
                lowPriority ? Request.Priority.LOW : Request.Priority.NORMAL, PlaylistsResponse.class,
                success(callback), failure(callback), false));
    }

    public static void getPlaylistById(Context context, Object tag, String playlistId, boolean skipSeed,
            DefaultBackendHelperCallback<PlaylistResponse> callback, VolleyUserTokenProvider tokenProvider) {
        // skipSeed is always sent, as "true" or "false".
        playlistCall(context, tag, "user.playlist", param("playlistID", playlistId) + param("skipSeed", skipSeed),
                callback, tokenProvider);
    }

    public static void getPublicPlaylistById(Context context, Object tag, String playlistId,
            DefaultBackendHelperCallback<PlaylistResponse> callback, VolleyUserTokenProvider tokenProvider) {
        playlistCall(context, tag, "playlist.public", param("playlistID", playlistId), callback, tokenProvider);
    }

    public static void sharePlaylist(Context context, Object tag, String playlistId,
            DefaultBackendHelperCallback<PlaylistResponse> callback, VolleyUserTokenProvider tokenProvider) {
        playlistCall(context, tag, "user.playlist.share", param("playlistID", playlistId), callback, tokenProvider);
    }

    public static void createPlaylist(Context context, Object tag, String name,
            DefaultBackendHelperCallback<PlaylistResponse> callback, VolleyUserTokenProvider tokenProvider) {
        playlistCall(context, tag, "user.playlist.create", param("name", name), callback, tokenProvider);
    }

    public static void renamePlaylist(Context context, Object tag, String playlistId, String name,
            DefaultBackendHelperCallback<PlaylistResponse> callback, VolleyUserTokenProvider tokenProvider) {
        playlistCall(context, tag, "user.playlist.rename", param("playlistID", playlistId) + param("name", name),
                callback, tokenProvider);
    }

    /** Replaces the playlist's tracks with these, in this order. */
    public static void savePlaylist(Context context, Object tag, String playlistId, String[] trackIds,
            DefaultBackendHelperCallback<PlaylistResponse> callback, VolleyUserTokenProvider tokenProvider) {
        // The track ids are comma-joined in the given order. A null or empty array sends no
        // trackIDs key at all.
        playlistCall(context, tag, "user.playlist.save", param("playlistID", playlistId) + param("trackIDs", trackIds),
                callback, tokenProvider);
    }

    public static void appendToPlaylist(Context context, Object tag, String playlistId, String[] trackIds,
            DefaultBackendHelperCallback<PlaylistResponse> callback, VolleyUserTokenProvider tokenProvider) {
        // Same parameters as savePlaylist, sent to the append method.
        playlistCall(context, tag, "user.playlist.append", param("playlistID", playlistId) + param("trackIDs", trackIds),
                callback, tokenProvider);
    }

    public static void deletePlaylist(Context context, Object tag, String playlistId,
            DefaultBackendHelperCallback<PlaylistResponse> callback, VolleyUserTokenProvider tokenProvider) {
        // The delete answer is parsed by a plain GsonRequest into PlaylistResponse, not by
        // PlaylistRequest as in the other playlist calls.
        userCall(context, tag, "user.playlist.delete", param("playlistID", playlistId), PlaylistResponse.class,
                callback, tokenProvider);
    }

    // ---- stream links ----

    /** The stream link of a track that the user may play without a subscription. */
    /** Posts a listener's review of a release; the caller passes name and review URL-encoded. */
    public static void postReview(Context context, Object tag, String encodedName, String containerId,
            String encodedReview, Response.Listener<PostReviewResponse> listener, Response.ErrorListener errorListener,
            String email) {
        // reviewerName and review are appended as given, without param, so they are not encoded
        // again and appear even when null. containerID and email go through param. Everything
        // travels in the query of this POST, and it is never cached.
        send(context, tag, new GsonRequest<>(Request.Method.POST, catalog("catalog.postReview") + "&reviewerName=" + encodedName
                + param("containerID", containerId) + "&review=" + encodedReview + param("email", email),
                new HashMap<>(), PostReviewResponse.class, listener, errorListener), false);
    }

    public static void getPlayer(Context context, Object tag, int trackId, String orderId, String containerPath,
            DefaultBackendHelperCallback<PlayerResponse> callback, VolleyUserTokenProvider tokenProvider) {
        // trackID is an int, so it is always sent; orderID and path drop out when they are null.
        userCall(context, tag, "player", param("trackID", trackId) + param("orderID", orderId)
                + param("path", containerPath), PlayerResponse.class, callback, tokenProvider);
    }

    /** The stream link of a video (a webcast pass) for the user, by the user's id and guid. */
    public static void getVideoUrl(Context context, Object tag, String containerId, String skuId, String userId,
            String userGuid, Response.Listener<VideoUrlResponse> listener, Response.ErrorListener errorListener) {
        // No token: the user id and guid in the plain api.aspx query identify the user, and the
        // answer is never cached.
        String url = catalog("videoPlayer") + param("containerID", containerId) + param("skuID", skuId)
                + param("userID", userId) + param("uguid", userGuid);
        send(context, tag, new GsonRequest<>(Request.Method.GET, url, new HashMap<>(), VideoUrlResponse.class,
                listener, errorListener), false);
    }

    /** The stream link of a track for a subscriber, by the user's guid and subscription. */
    public static void getSubPlayerSubscriber(Context context, Object tag, String trackId, String userGuid,
            Subscription subscription, int platformId, boolean download,
            Response.Listener<SubPlayerResponse> listener, Response.ErrorListener errorListener) {
        // subscription is dereferenced before any request is made, so it must not be null;
        // platformID and download are always sent.
        String url = catalog("subPlayer") + param("trackID", trackId)
                + param("uguid", userGuid) + param("subscriptionID", subscription.getLegacyId())
                + param("platformID", platformId) + param("download", download);
        // Stream links are always fetched fresh, never from the cache.
        send(context, tag, new GsonRequest<>(Request.Method.GET, url, new HashMap<>(), SubPlayerResponse.class,
                listener, errorListener), false);
    }
}
