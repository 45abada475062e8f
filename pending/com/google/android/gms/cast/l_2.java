/*
 * Client side of a media message channel. Each request method packs its arguments into a request
 * object bound to this client and the given GoogleApiClient, then returns the PendingResponse from
 * apiClient.execute. The shorter overloads fill in defaults (position -1L, null JSON, autoplay
 * true, mode 0) and delegate to a fuller overload. The constructor builds one
 * PlaylistDetailsViewModel channel and wires an a1_2 listener and an o1_2 callback into it, and
 * onMessageReceived feeds incoming message text into that channel. State getters read the channel
 * under the lock object a, while static accessors and the Z/a0/b0/c0 dispatchers let same-package
 * classes reach the channel, lock, callback and the four optional listeners.
 */
package com.google.android.gms.cast;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import castinternal.PlaylistDetailsViewModel;

import org.json.JSONObject;

import results.PendingResponse;
import results.Response;

@android.annotation.SuppressLint({"MissingRemoteException"})
@Deprecated
public class l_2 implements com.google.android.gms.cast.Cast.MessageReceivedCallback {
   public static final int i = 0;
   public static final int j = 1;
   public static final int k = 2;
   public static final int l = 0;
   public static final int m = 2100;
   public static final int n = 2101;
   public static final int o = 2102;
   public static final int p = 2103;
   // Assigned once in the static initializer from PlaylistDetailsViewModel.NAMESPACE; e() asks the
   // channel instance for its namespace instead of reading this field.
   @RecentlyNonNull
   public static final String h;
   // The single channel created in the constructor; every state getter reads from it and
   // onMessageReceived writes into it. Same-package request classes reach it through X.
   private final PlaylistDetailsViewModel b;
   // Lock held by b(), c(), d() and f() around channel reads; e() reads without it. Y hands the
   // same object to other classes so they can synchronize on it too.
   private final Object a = new Object();
   // Created in the constructor and installed as the channel's callback, so W returns the very
   // instance the channel calls.
   private final o1_2 c;
   // Set by K and fired by Z; null means no listener, and Z then does nothing.
   @androidx.annotation.Nullable
   private b_2 f;
   // Set by L and fired by a0; null disables the event.
   @androidx.annotation.Nullable
   private c_2 d;
   // Set by M and fired by b0; null disables the event.
   @androidx.annotation.Nullable
   private d_2 e;
   // Set by N and fired by c0; null disables the event.
   @androidx.annotation.Nullable
   private e_2 g;

   // Hands itemId and the optional JSON to a c1_2 request; no check on itemId happens here, and
   // the outcome arrives as an a_2 through the returned PendingResponse.
   @RecentlyNonNull
   public PendingResponse<a_2> A(@RecentlyNonNull final com.google.android.gms.common.api.GoogleApiClient apiClient, final int itemId, @androidx.annotation.Nullable final JSONObject jsonObject) {
      return apiClient.execute(new c1_2(this, apiClient, itemId, jsonObject));
   }

   // Wraps the one item in a single-element array and reuses s with index 0, so a single insert
   // takes the same path as a list insert: p(c, item, json) becomes s(c, [item], 0, json).
   @RecentlyNonNull
   public PendingResponse<a_2> p(@RecentlyNonNull final com.google.android.gms.common.api.GoogleApiClient apiClient, @RecentlyNonNull final MediaQueueItem item, @RecentlyNonNull final JSONObject jsonObject) throws IllegalArgumentException {
      return this.s(apiClient, new MediaQueueItem[] { item }, 0, jsonObject);
   }

   // Passes the whole items array to a v0_2 request.
   @RecentlyNonNull
   public PendingResponse<a_2> E(@RecentlyNonNull final com.google.android.gms.common.api.GoogleApiClient apiClient, @RecentlyNonNull final MediaQueueItem[] items, @androidx.annotation.Nullable final JSONObject jsonObject) {
      return apiClient.execute(new v0_2(this, apiClient, items, jsonObject));
   }

   // Full form of the insert-at-index path; p funnels here.
   @RecentlyNonNull
   public PendingResponse<a_2> s(@RecentlyNonNull final com.google.android.gms.common.api.GoogleApiClient apiClient, @RecentlyNonNull final MediaQueueItem[] items, final int index, @androidx.annotation.Nullable final JSONObject jsonObject) throws IllegalArgumentException {
      return apiClient.execute(new t0_2(this, apiClient, items, index, jsonObject));
   }

   // Sends the id array and target index together in one x0_2 request.
   @RecentlyNonNull
   public PendingResponse<a_2> C(@RecentlyNonNull final com.google.android.gms.common.api.GoogleApiClient apiClient, @RecentlyNonNull final int[] itemIds, final int index, @androidx.annotation.Nullable final JSONObject jsonObject) throws IllegalArgumentException {
      return apiClient.execute(new x0_2(this, apiClient, itemIds, index, jsonObject));
   }

   // Builds a b1_2 request for one item id.
   @RecentlyNonNull
   public PendingResponse<a_2> D(@RecentlyNonNull final com.google.android.gms.common.api.GoogleApiClient apiClient, final int itemId, @androidx.annotation.Nullable final JSONObject jsonObject) {
      return apiClient.execute(new b1_2(this, apiClient, itemId, jsonObject));
   }

   // Sends all ids in one w0_2 request, so they travel as a single PendingResponse.
   @RecentlyNonNull
   public PendingResponse<a_2> B(@RecentlyNonNull final com.google.android.gms.common.api.GoogleApiClient apiClient, @RecentlyNonNull final int[] itemIds, @androidx.annotation.Nullable final JSONObject jsonObject) throws IllegalArgumentException {
      return apiClient.execute(new w0_2(this, apiClient, itemIds, jsonObject));
   }

   // Fullest queue-load form; w reaches it with position -1L.
   @RecentlyNonNull
   public PendingResponse<a_2> v(@RecentlyNonNull final com.google.android.gms.common.api.GoogleApiClient apiClient, @RecentlyNonNull final MediaQueueItem[] items, final int index, final int mode, final long position, @androidx.annotation.Nullable final JSONObject jsonObject) throws IllegalArgumentException {
      return apiClient.execute(new s0_2(this, apiClient, items, index, mode, position, jsonObject));
   }

   // Supplies -1L as the position, the same default the other position-less overloads use.
   @RecentlyNonNull
   public PendingResponse<a_2> w(@RecentlyNonNull final com.google.android.gms.common.api.GoogleApiClient apiClient, @RecentlyNonNull final MediaQueueItem[] items, final int index, final int mode, @androidx.annotation.Nullable final JSONObject jsonObject) throws IllegalArgumentException {
      return this.v(apiClient, items, index, mode, -1L, jsonObject);
   }

   // Carries both the item id and the target index into an e1_2 request.
   @RecentlyNonNull
   public PendingResponse<a_2> x(@RecentlyNonNull final com.google.android.gms.common.api.GoogleApiClient apiClient, final int itemId, final int index, @androidx.annotation.Nullable final JSONObject jsonObject) {
      return apiClient.execute(new e1_2(this, apiClient, itemId, index, jsonObject));
   }

   // The m1_2 request built here ignores its connection and calls requestStatus on this client's
   // channel.
   @RecentlyNonNull
   public PendingResponse<a_2> F(@RecentlyNonNull final com.google.android.gms.common.api.GoogleApiClient apiClient) {
      return apiClient.execute(new m1_2(this, apiClient));
   }

   @RecentlyNonNull
   public PendingResponse<a_2> G(@RecentlyNonNull final com.google.android.gms.common.api.GoogleApiClient apiClient, final long position) {
      return this.I(apiClient, position, 0, null);
   }

   // Full form; u delegates here with position -1L.
   @RecentlyNonNull
   public PendingResponse<a_2> t(@RecentlyNonNull final com.google.android.gms.common.api.GoogleApiClient apiClient, final int itemId, final long position, @androidx.annotation.Nullable final JSONObject jsonObject) {
      return apiClient.execute(new d1_2(this, apiClient, itemId, position, jsonObject));
   }

   // Same as t with position -1L.
   @RecentlyNonNull
   public PendingResponse<a_2> u(@RecentlyNonNull final com.google.android.gms.common.api.GoogleApiClient apiClient, final int itemId, @androidx.annotation.Nullable final JSONObject jsonObject) {
      return this.t(apiClient, itemId, -1L, jsonObject);
   }

   // Every position request (G, H, I) ends in this single j1_2 request.
   @RecentlyNonNull
   public PendingResponse<a_2> I(@RecentlyNonNull final com.google.android.gms.common.api.GoogleApiClient apiClient, final long position, final int mode, @androidx.annotation.Nullable final JSONObject jsonObject) {
      return apiClient.execute(new j1_2(this, apiClient, position, mode, jsonObject));
   }

   @RecentlyNonNull
   public PendingResponse<a_2> H(@RecentlyNonNull final com.google.android.gms.common.api.GoogleApiClient apiClient, final long position, final int mode) {
      return this.I(apiClient, position, mode, null);
   }

   // Takes no JSON argument, unlike most request methods; only the track id array goes into q0_2.
   @RecentlyNonNull
   public PendingResponse<a_2> J(@RecentlyNonNull final com.google.android.gms.common.api.GoogleApiClient apiClient, @RecentlyNonNull final long[] trackIds) {
      return apiClient.execute(new q0_2(this, apiClient, trackIds));
   }

   // Replaces any earlier listener rather than adding one; passing null clears it.
   public void K(@androidx.annotation.Nullable final b_2 listener) {
      this.f = listener;
   }

   public void L(@androidx.annotation.Nullable final c_2 listener) {
      this.d = listener;
   }

   public void M(@androidx.annotation.Nullable final d_2 listener) {
      this.e = listener;
   }

   public void N(@androidx.annotation.Nullable final e_2 listener) {
      this.g = listener;
   }

   @RecentlyNonNull
   public PendingResponse<a_2> O(@RecentlyNonNull final com.google.android.gms.common.api.GoogleApiClient apiClient, final boolean muted) {
      return this.P(apiClient, muted, null);
   }

   @RecentlyNonNull
   public PendingResponse<a_2> P(@RecentlyNonNull final com.google.android.gms.common.api.GoogleApiClient apiClient, final boolean muted, @androidx.annotation.Nullable final JSONObject jsonObject) {
      return apiClient.execute(new l1_2(this, apiClient, muted, jsonObject));
   }

   @RecentlyNonNull
   public PendingResponse<a_2> S(@RecentlyNonNull final com.google.android.gms.common.api.GoogleApiClient apiClient, @RecentlyNonNull final TextTrackStyle style) {
      return apiClient.execute(new r0_2(this, apiClient, style));
   }

   @RecentlyNonNull
   public PendingResponse<a_2> Q(@RecentlyNonNull final com.google.android.gms.common.api.GoogleApiClient apiClient, final double volume) throws IllegalArgumentException {
      return this.R(apiClient, volume, null);
   }

   @RecentlyNonNull
   public PendingResponse<a_2> R(@RecentlyNonNull final com.google.android.gms.common.api.GoogleApiClient apiClient, final double volume, @androidx.annotation.Nullable final JSONObject jsonObject) throws IllegalArgumentException {
      return apiClient.execute(new k1_2(this, apiClient, volume, jsonObject));
   }

   @RecentlyNonNull
   public PendingResponse<a_2> T(@RecentlyNonNull final com.google.android.gms.common.api.GoogleApiClient apiClient) {
      return this.U(apiClient, null);
   }

   @RecentlyNonNull
   public PendingResponse<a_2> U(@RecentlyNonNull final com.google.android.gms.common.api.GoogleApiClient apiClient, @androidx.annotation.Nullable final JSONObject jsonObject) {
      return apiClient.execute(new h1_2(this, apiClient, jsonObject));
   }

   // Only the message text reaches the channel; device and namespace are not forwarded.
   @Override
   public void onMessageReceived(@RecentlyNonNull final CastDevice device, @RecentlyNonNull final String namespace, @RecentlyNonNull final String message) {
      this.b.onMessageReceived(message);
   }

   // Fullest load form; g, h, i and j all delegate here with defaults for the omitted arguments.
   @RecentlyNonNull
   public PendingResponse<a_2> k(@RecentlyNonNull final com.google.android.gms.common.api.GoogleApiClient apiClient, @RecentlyNonNull final MediaInfo mediaInfo, final boolean autoplay, final long position, @androidx.annotation.Nullable final long[] trackIds, @androidx.annotation.Nullable final JSONObject jsonObject) {
      return apiClient.execute(new f1_2(this, apiClient, mediaInfo, autoplay, position, trackIds, jsonObject));
   }

   // Defaults: autoplay true, position -1L, null track ids and null JSON.
   @RecentlyNonNull
   public PendingResponse<a_2> g(@RecentlyNonNull final com.google.android.gms.common.api.GoogleApiClient apiClient, @RecentlyNonNull final MediaInfo mediaInfo) {
      return this.k(apiClient, mediaInfo, true, -1L, null, null);
   }

   @RecentlyNonNull
   public PendingResponse<a_2> h(@RecentlyNonNull final com.google.android.gms.common.api.GoogleApiClient apiClient, @RecentlyNonNull final MediaInfo mediaInfo, final boolean autoplay) {
      return this.k(apiClient, mediaInfo, autoplay, -1L, null, null);
   }

   // Like k with null track ids.
   @RecentlyNonNull
   public PendingResponse<a_2> j(@RecentlyNonNull final com.google.android.gms.common.api.GoogleApiClient apiClient, @RecentlyNonNull final MediaInfo mediaInfo, final boolean autoplay, final long position, @androidx.annotation.Nullable final JSONObject jsonObject) {
      return this.k(apiClient, mediaInfo, autoplay, position, null, jsonObject);
   }

   @RecentlyNonNull
   public PendingResponse<a_2> i(@RecentlyNonNull final com.google.android.gms.common.api.GoogleApiClient apiClient, @RecentlyNonNull final MediaInfo mediaInfo, final boolean autoplay, final long position) {
      return this.k(apiClient, mediaInfo, autoplay, position, null, null);
   }

   // Same as m with null JSON.
   @RecentlyNonNull
   public PendingResponse<a_2> l(@RecentlyNonNull final com.google.android.gms.common.api.GoogleApiClient apiClient) {
      return this.m(apiClient, null);
   }

   @RecentlyNonNull
   public PendingResponse<a_2> m(@RecentlyNonNull final com.google.android.gms.common.api.GoogleApiClient apiClient, @androidx.annotation.Nullable final JSONObject jsonObject) {
      return apiClient.execute(new g1_2(this, apiClient, jsonObject));
   }

   @RecentlyNonNull
   public PendingResponse<a_2> n(@RecentlyNonNull final com.google.android.gms.common.api.GoogleApiClient apiClient) {
      return this.o(apiClient, null);
   }

   @RecentlyNonNull
   public PendingResponse<a_2> o(@RecentlyNonNull final com.google.android.gms.common.api.GoogleApiClient apiClient, @androidx.annotation.Nullable final JSONObject jsonObject) {
      return apiClient.execute(new i1_2(this, apiClient, jsonObject));
   }

   // Full form; r delegates here with position -1L.
   @RecentlyNonNull
   public PendingResponse<a_2> q(@RecentlyNonNull final com.google.android.gms.common.api.GoogleApiClient apiClient, @RecentlyNonNull final MediaQueueItem item, final int index, final long position, @androidx.annotation.Nullable final JSONObject jsonObject) {
      return apiClient.execute(new u0_2(this, apiClient, item, index, position, jsonObject));
   }

   @RecentlyNonNull
   public PendingResponse<a_2> r(@RecentlyNonNull final com.google.android.gms.common.api.GoogleApiClient apiClient, @RecentlyNonNull final MediaQueueItem item, final int index, @androidx.annotation.Nullable final JSONObject jsonObject) {
      return this.q(apiClient, item, index, -1L, jsonObject);
   }

   @RecentlyNonNull
   public PendingResponse<a_2> y(@RecentlyNonNull final com.google.android.gms.common.api.GoogleApiClient apiClient, @androidx.annotation.Nullable final JSONObject jsonObject) {
      return apiClient.execute(new z0_2(this, apiClient, jsonObject));
   }

   @RecentlyNonNull
   public PendingResponse<a_2> z(@RecentlyNonNull final com.google.android.gms.common.api.GoogleApiClient apiClient, @androidx.annotation.Nullable final JSONObject jsonObject) {
      return apiClient.execute(new y0_2(this, apiClient, jsonObject));
   }

   // Reads under lock a so the read does not overlap other code that holds the same lock via Y.
   public long b() {
      synchronized (this.a) {
         return this.b.getPosition();
      }
   }

   @RecentlyNullable
   public MediaInfo c() {
      synchronized (this.a) {
         return this.b.getMediaInfo();
      }
   }

   @RecentlyNullable
   public MediaStatus d() {
      synchronized (this.a) {
         return this.b.getMediaStatus();
      }
   }

   // Unlike the neighbouring getters, this one does not take the lock.
   @RecentlyNonNull
   public String e() {
      return this.b.getNamespace();
   }

   public long f() {
      synchronized (this.a) {
         return this.b.getDuration();
      }
   }

   // Static accessor for same-package request classes; m1_2 calls requestStatus through it and
   // n1_2 calls onRequestFailed through it.
   static PlaylistDetailsViewModel X(final l_2 client) {
      return client.b;
   }

   static Object Y(final l_2 client) {
      return client.a;
   }

   // Returns the queue index of the item with the given id, or -1 if it is not in the current status.
   static int V(final l_2 client, final int itemId) {
      // Status is fetched through d(), so only that read is locked; the loop walks the returned
      // MediaStatus without holding the lock.
      final MediaStatus status = client.d();
      if (status != null) {
         for (int i = 0; i < status.getQueueItemCount(); ++i) {
            final MediaQueueItem item = status.getQueueItem(i);
            // A null slot is skipped rather than ending the search. Example: queue ids [7, 9, 12]
            // with itemId 9 returns 1, and itemId 4 returns -1.
            if (item != null && item.getItemId() == itemId) {
               return i;
            }
         }
         return -1;
      }
      // A missing status and a missing id both give -1, so callers cannot tell the two cases
      // apart.
      return -1;
   }

   static o1_2 W(final l_2 client) {
      return client.c;
   }

   static void Z(final l_2 client) {
      // Copying the field into a local means the null check and the call use the same reference,
      // even if K replaces it in between.
      final b_2 listener = client.f;
      if (listener != null) {
         listener.a();
      }
   }

   static void a0(final l_2 client) {
      final c_2 listener = client.d;
      if (listener != null) {
         listener.c();
      }
   }

   static void b0(final l_2 client) {
      final d_2 listener = client.e;
      if (listener != null) {
         listener.b();
      }
   }

   static void c0(final l_2 client) {
      final e_2 listener = client.g;
      if (listener != null) {
         listener.d();
      }
   }

   static {
      h = PlaylistDetailsViewModel.NAMESPACE;
   }

   // Builds the channel with a null argument, then attaches the listener before creating c, so
   // each client owns exactly one channel, listener and callback.
   public l_2() {
      final PlaylistDetailsViewModel channel = new PlaylistDetailsViewModel(null);
      (this.b = channel).setListener(new a1_2(this));
      this.c = new o1_2(this);
      channel.setCallback(this.c);
   }

   @Deprecated
   public interface e_2
   {
      void d();
   }

   @Deprecated
   public interface b_2
   {
      void a();
   }

   // Result type for every request method; a() returns optional JSON and may be null.
   @Deprecated
   public interface a_2 extends Response {
      @RecentlyNullable
      JSONObject a();
   }

   @Deprecated
   public interface c_2
   {
      void c();
   }

   @Deprecated
   public interface d_2
   {
      void b();
   }
}
