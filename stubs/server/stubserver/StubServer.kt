/*
 * Answers the app's HTTP calls from one MockWebServer whose dispatcher serializes each request,
 * records its method and path, routes it by path in handle and turns an HttpError into a JSON
 * error body with that status. The catalogue is parsed only in start, once the port is known,
 * because the data files carry a {base} placeholder that becomes the server URL. Accounts, tokens,
 * stashes, playlists and sessions live in shared JsonObjects and maps that handlers change in
 * place. start must run before any request, and startIdentityProvider after start, since it reuses
 * the dispatcher that start installs.
 */
package stubserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.File
import java.net.URLDecoder
import java.util.UUID

/**
 * Stand-in for the app's own backend (catalogue, account, token, stash, playlists, subscriptions,
 * sessions), which cannot be had here. It answers from the JSON data files in [dataDir] (artists,
 * releases, tracks, users) and keeps what calls change (users, tokens, stash, favourites, followed
 * artists, playlists, recently played) in memory. It also serves generated media: a short tone WAV
 * (lossless) and silent MP3 frames (lossy) for each track, a solid PNG for each image path and the
 * radio's stream (an M3U naming a tone WAV).
 *
 * Tests: `StubServer().start()` picks a free port; `url` is the base URL to point ConfigModule at.
 * From the command line: `StubServer.main(arrayOf("8080"))`.
 */
class StubServer(dataDir: File = File(System.getProperty("stub.data", "stubs/server/data"))) {
    private val gson: Gson = GsonBuilder().serializeNulls().create()
    private val server = MockWebServer()
    private val rawArtists = dataDir.resolve("artists.json").readText()
    private val rawReleases = dataDir.resolve("releases.json").readText()
    private val rawTracks = dataDir.resolve("tracks.json").readText()
    private val rawUsers = dataDir.resolve("users.json").readText()
    /** Tours: id, "artist:tour" name and the releases played on it (the browse-by-tour list). */
    private val tours = JsonParser.parseString(dataDir.resolve("tours.json").readText()).asJsonArray.map { it.asJsonObject }
    /** Ticket codes: the show each one adds to a stash and its state (valid, onsite, balance); redeeming records who used it. */
    private val tickets = JsonParser.parseString(dataDir.resolve("tickets.json").readText()).asJsonArray.map { it.asJsonObject }

    lateinit var artists: List<JsonObject>; private set
    lateinit var releases: List<JsonObject>; private set
    lateinit var tracks: List<JsonObject>; private set
    /** Accounts by lower-cased email; register adds, DELETE /api/v1/me removes. */
    val users = LinkedHashMap<String, JsonObject>()
    private val accessTokens = HashMap<String, String?>() // token -> email (null: client credentials)
    private val legacyTokens = HashMap<String, String>() // the JWT's legacy_token claim -> email
    private val refreshTokens = HashMap<String, String>()
    /** Newsletter choice by lower-cased email, as sign-up sent it. */
    val newsletter = LinkedHashMap<String, Boolean>()
    /** Emails that asked for a password reset, in order. */
    val passwordResets = ArrayList<String>()
    /** Reviews by release id, in the order they were posted (catalog.postReview). */
    val reviews = LinkedHashMap<String, MutableList<JsonObject>>()
    private val sessions = HashMap<String, String>() // userId -> playback token
    val requests = java.util.Collections.synchronizedList(ArrayList<String>())

    val url: String get() = server.url("/").toString().trimEnd('/')

    /** The identity provider's listener: the same server over TLS (AppAuth talks to a provider over https only). */
    private var provider: MockWebServer? = null
    val identityUrl: String get() = "https://localhost:${provider!!.port}"
    /** Authorization codes the provider's sign-in page issued, not yet exchanged. */
    private val authCodes = HashMap<String, Map<String, String>>()

    /** Opens the identity provider's TLS listener with [certificates]; it answers as the plain listener does. */
    fun startIdentityProvider(certificates: okhttp3.tls.HandshakeCertificates): StubServer {
        provider = MockWebServer().apply { useHttps(certificates.sslSocketFactory(), false); dispatcher = server.dispatcher; start() }
        return this
    }

    fun start(port: Int = 0): StubServer {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this@StubServer) {
                requests.add("${request.method} ${request.path}")
                try { handle(request) } catch (e: HttpError) { error(e.code, e.error, e.description) }
            }
        }
        server.start(port)
        load(url)
        return this
    }

    fun stop() { provider?.shutdown(); server.shutdown() }

    /** Forgets every access token issued so far, as if they had expired; refresh tokens stay valid. */
    fun expireAccessTokens() = synchronized(this) { accessTokens.clear() }

    private fun load(base: String) {
        fun list(raw: String) = JsonParser.parseString(raw.replace("{base}", base)).asJsonArray.map { it.asJsonObject }
        artists = list(rawArtists); releases = list(rawReleases); tracks = list(rawTracks)
        for (t in tracks) t.addProperty("audioUrl", "$base/media/tracks/${t.str("id")}.wav")
        list(rawUsers).forEach { users[it.str("email").lowercase()] = it }
    }

    class HttpError(val code: Int, val error: String, val description: String? = null) : Exception(error)

    private class Req(val method: String, val path: String, val query: Map<String, String>, val body: String, val auth: String?) {
        val segs = path.trim('/').split('/')
    }

    private fun handle(r: RecordedRequest): MockResponse {
        val target = r.path ?: "/"
        val path = target.substringBefore('?')
        val req = Req(r.method ?: "GET", path, parseForm(target.substringAfter('?', "")), r.body.readUtf8(), r.getHeader("Authorization"))
        val s = req.segs
        val base = r.requestUrl.toString().substringBefore(path).trimEnd('/')
        return when {
            // Discovery names a jwks_uri that no route here serves, so it ends in 404, whereas an
            // OpenID Connect provider publishes its signing keys there.
            path == "/.well-known/openid-configuration" -> discovery(base)
            path == "/connect/authorize" -> authorize(req.query)
            path == "/connect/token" && req.method == "POST" -> token(parseForm(req.body), base)
            path.startsWith("/media/") -> media(s)
            path.startsWith("/radio/") -> radio(s, base)
            path == "/secureApi.aspx" || path == "/api.aspx" -> legacy(req)
            path == "/api/v1/svod/reports" && req.method == "POST" -> svodReports(req)
            path == "/playbacktracker/playbacks" && req.method == "POST" -> trackedPlaybacks(req)
            s.size >= 2 && s[0] == "api" && s[1] == "v1" -> api(req, s.drop(2))
            path == "/sessions" && req.method == "POST" -> playbackSession(req)
            s.size >= 2 && s[0] == "firestore" && s[1] == "documents" && req.method == "GET" -> firestoreDocument(s)
            else -> throw HttpError(404, "not_found", path)
        }
    }

    // ---- identity provider (OpenID Connect) ----

    private fun discovery(base: String) = json(gson.toJsonTree(mapOf(
        "issuer" to base, "authorization_endpoint" to "$base/connect/authorize", "token_endpoint" to "$base/connect/token",
        "jwks_uri" to "$base/.well-known/jwks", "response_types_supported" to listOf("code"),
        "subject_types_supported" to listOf("public"), "id_token_signing_alg_values_supported" to listOf("HS256"),
        "scopes_supported" to listOf("openid", "offline_access"), "code_challenge_methods_supported" to listOf("S256"))))

    /**
     * The provider's sign-in page, answered as its form would be: the authorization request's
     * parameters plus the user's `username` and `password`. Right credentials redirect to the
     * app's redirect URI with a one-time code; wrong ones leave the user on the page (401).
     */
    private fun authorize(q: Map<String, String>): MockResponse {
        val user = users[q["username"].orEmpty().lowercase()]
        if (user == null || user.str("password") != q["password"]) throw HttpError(401, "access_denied", "invalid_username_or_password")
        val code = UUID.randomUUID().toString()
        authCodes[code] = q + ("email" to user.str("email").lowercase())
        val enc = { v: String -> java.net.URLEncoder.encode(v, "UTF-8") }
        // The redirect_uri is not matched against any registered URI before redirecting, while
        // OAuth 2.0 requires it to match one registered for the client.
        return MockResponse().setResponseCode(302)
            .setHeader("Location", "${q["redirect_uri"]}?code=${enc(code)}&state=${enc(q["state"].orEmpty())}")
    }

    /** The code's user, once its client, redirect URI and PKCE verifier match its authorization request. */
    private fun redeemCode(form: Map<String, String>): String {
        val req = authCodes.remove(form["code"]) ?: throw HttpError(400, "invalid_grant", "unknown_code")
        if (req["client_id"] != form["client_id"] || req["redirect_uri"] != form["redirect_uri"]) throw HttpError(400, "invalid_grant")
        // code_challenge_method is ignored and the verifier is always hashed with SHA-256, while
        // PKCE compares a plain challenge with the verifier unhashed.
        req["code_challenge"]?.let { challenge ->
            val digest = java.security.MessageDigest.getInstance("SHA-256").digest(form["code_verifier"].orEmpty().toByteArray())
            if (java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(digest) != challenge) throw HttpError(400, "invalid_grant", "code_verifier")
        }
        return req.getValue("email")
    }

    // ---- tokens ----

    private fun token(form: Map<String, String>, issuer: String): MockResponse {
        // Any non-empty client_id is accepted and no client secret is read, whereas an OAuth 2.0
        // server answers invalid_client for a client it has not registered.
        if (form["client_id"].isNullOrEmpty()) throw HttpError(400, "invalid_client")
        val nonce = authCodes[form["code"]]?.get("nonce")
        val email: String? = when (form["grant_type"]) {
            "authorization_code" -> redeemCode(form)
            "password" -> {
                val user = users[form["username"].orEmpty().lowercase()]
                if (user == null || user.str("password") != form["password"]) {
                    throw HttpError(400, "invalid_grant", "invalid_username_or_password")
                }
                user.str("email").lowercase()
            }
            "refresh_token" -> refreshTokens[form["refresh_token"]]?.takeIf { users.containsKey(it) }
                ?: throw HttpError(400, "invalid_grant", "invalid_refresh_token")
            "client_credentials" -> null
            else -> throw HttpError(400, "unsupported_grant_type")
        }
        val access = jwt(email?.let { users[it] }, form["client_id"]!!)
        accessTokens[access] = email
        val out = JsonObject().apply {
            addProperty("access_token", access)
            addProperty("token_type", "Bearer")
            // This hour, like the exp claim, is never enforced: user() accepts a token until
            // expireAccessTokens or account deletion drops it, whereas OAuth 2.0 gives expires_in
            // as the token's lifetime.
            addProperty("expires_in", 3600)
            addProperty("scope", form["scope"] ?: "nugsnet:api")
        }
        if (email != null) {
            val refresh = UUID.randomUUID().toString()
            refreshTokens[refresh] = email
            out.addProperty("refresh_token", refresh)
            // The provider's ID token is a JWT with the OpenID claims; the app keeps it as its access token.
            val idToken = if (form["grant_type"] == "authorization_code") jwt(users[email], form["client_id"]!!, issuer, nonce) else "stub." + UUID.randomUUID()
            if (form["grant_type"] == "authorization_code") accessTokens[idToken] = email
            out.addProperty("id_token", idToken)
        }
        return json(out)
    }

    /**
     * The HS256 key is random for each server instance and shared with no client, so no client can
     * check a signature; OpenID Connect keys HS256 ID tokens with the client secret.
     */
    private val secret = UUID.randomUUID().toString().toByteArray()

    /**
     * Access tokens are signed JWTs whose claims (subject, email, legacy token and user guid,
     * identity provider, expiry in seconds) the app decodes; the server also keeps each one it
     * issued and accepts only those.
     */
    private fun jwt(user: JsonObject?, clientId: String, issuer: String? = null, nonce: String? = null): String {
        fun b64(bytes: ByteArray) = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
        val claims = JsonObject().apply {
            addProperty("sub", user?.str("id") ?: clientId)
            addProperty("client_id", clientId)
            addProperty("exp", System.currentTimeMillis() / 1000 + 3600)
            addProperty("jti", UUID.randomUUID().toString())
            if (issuer != null) {
                addProperty("iss", issuer); addProperty("aud", clientId); addProperty("iat", System.currentTimeMillis() / 1000)
                nonce?.let { addProperty("nonce", it) }
            }
            if (user != null) {
                val legacy = UUID.randomUUID().toString(); legacyTokens[legacy] = user.str("email").lowercase()
                addProperty("email", user.str("email")); addProperty("legacy_token", legacy)
                addProperty("legacy_uguid", UUID.nameUUIDFromBytes(user.str("id").toByteArray()).toString()); addProperty("idp", "local")
            }
        }
        val body = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".toByteArray()) + "." + b64(gson.toJson(claims).toByteArray())
        val mac = javax.crypto.Mac.getInstance("HmacSHA256").apply { init(javax.crypto.spec.SecretKeySpec(secret, "HmacSHA256")) }
        return body + "." + b64(mac.doFinal(body.toByteArray()))
    }

    /** The signed-in user of a bearer token; 401 when the token is missing, unknown or not a user's. */
    private fun user(req: Req): JsonObject {
        val token = req.auth?.removePrefix("Bearer ")?.trim() ?: req.query["token"]
        val email = token?.let { accessTokens[it] ?: legacyTokens[it] } ?: throw HttpError(401, "invalid_token")
        return users[email] ?: throw HttpError(401, "invalid_token")
    }

    // ---- /api/v1 ----

    private fun api(req: Req, s: List<String>): MockResponse {
        val q = req.query
        val m = req.method
        return when {
            s == listOf("password", "reset") && m == "POST" -> {
                val email = bodyJson(req).str("email").lowercase()
                if (!users.containsKey(email)) throw HttpError(404, "UserDoesNotExist", "No account with this email")
                passwordResets.add(email); MockResponse().setResponseCode(204)
            }
            s == listOf("users") && m == "POST" -> register(bodyJson(req))
            s == listOf("newsletter") && m == "POST" -> {
                val body = bodyJson(req)
                val email = body.str("email").lowercase()
                if (!users.containsKey(email)) throw HttpError(404, "UserDoesNotExist", "No account with this email")
                newsletter[email] = body.str("optIn").toBoolean(); MockResponse().setResponseCode(204)
            }
            s == listOf("releases") -> page(searchReleases(q), q)
            s == listOf("releases", "recent") -> page(filterReleases(q).sortedByDescending { it.str("addedAt") }, q)
            s == listOf("releases", "popular") -> page(filterReleases(q).sortedByDescending { it.int("popularity") }.map(::popularRelease), q)
            s.size == 2 && s[0] == "releases" -> json(releaseWithTracks(release(s[1])))
            s.size == 3 && s[0] == "releases" && s[2] == "tracks" -> page(tracksOf(release(s[1]).str("id")), q)
            s.size == 3 && s[0] == "releases" && s[2] == "similar" -> {
                val r = release(s[1])
                page(releases.filter { it.str("id") != r.str("id") && it.obj("artist").str("id") == r.obj("artist").str("id") }, q)
            }
            // Top tracks carry their release as the most-popular list does (cover as an image object).
            s == listOf("tracks", "top") -> page(tracks.sortedByDescending { it.int("plays") }.map { t ->
                trackWithRelease(t).apply { add("release", popularRelease(getAsJsonObject("release"))) } }, q)
            s == listOf("tracks") -> page(searchTracks(q), q)
            s == listOf("artists") -> page(searchArtists(q), q)
            s == listOf("artists", "images") -> json(JsonObject().apply { add("artists", arr(artists.map(::artistJson))) })
            s.size == 2 && s[0] == "artists" -> json(artistJson(artists.firstOrNull { it.str("id") == s[1] } ?: throw HttpError(404, "not_found")))
            s == listOf("banners") -> json(arr(banners(q)))
            s == listOf("content-tray") -> json(arr(contentTray()))
            s == listOf("radio", "now-playing") -> json(nowPlaying())
            s.size >= 2 && s[0] == "catalogs" && s[1] == "sxmvip" -> sxm(s.drop(2), q)
            s.firstOrNull() == "me" -> me(req, user(req), s.drop(1))
            s.firstOrNull() == "stash" -> stash(req, user(req), s.drop(1))
            else -> throw HttpError(404, "not_found", req.path)
        }
    }

    private fun register(body: JsonObject): MockResponse {
        val email = body.str("email").lowercase()
        val password = body.str("password")
        if (!email.contains('@')) throw HttpError(400, "InvalidEmail", "Email is not valid")
        if (password.length < 6) throw HttpError(400, "InvalidPassword", "Password is too short")
        if (users.containsKey(email)) throw HttpError(409, "EmailAlreadyExists", "An account with this email already exists")
        val user = JsonObject().apply {
            addProperty("id", (1000 + users.size + passwordResets.size + UUID.randomUUID().hashCode().and(0xffff)).toString())
            addProperty("email", body.str("email"))
            addProperty("password", password)
            addProperty("firstName", body.str("firstName"))
            addProperty("lastName", body.str("lastName"))
            addProperty("subscription", "none")
            add("stash", JsonArray()); add("favorites", JsonArray()); add("followedArtists", JsonArray())
        }
        users[email] = user
        return json(publicUser(user).apply { addProperty("userId", user.str("id")) }, 201)
    }

    private fun me(req: Req, user: JsonObject, s: List<String>): MockResponse {
        val m = req.method
        val q = req.query
        return when {
            s.isEmpty() && m == "DELETE" -> {
                val email = user.str("email").lowercase()
                users.remove(email)
                accessTokens.values.removeAll { it == email }; refreshTokens.values.removeAll { it == email }
                MockResponse().setResponseCode(204)
            }
            s.isEmpty() -> json(publicUser(user))
            s == listOf("releases", "favorite") && m == "POST" -> {
                val id = release(bodyJson(req).str("releaseId")).str("id")
                user.list("favorites").let { if (id !in it) user.getAsJsonArray("favorites").add(id) }
                json(JsonObject().apply { addProperty("releaseId", id); addProperty("isFavorite", true) })
            }
            s == listOf("releases", "favorite") -> page(user.list("favorites").map(::release), q)
            s.size == 3 && s[0] == "releases" && s[2] == "favorite" -> {
                val id = release(s[1]).str("id")
                if (m == "DELETE") { remove(user, "favorites", id); MockResponse().setResponseCode(204) }
                else json(JsonObject().apply { addProperty("isFavorite", id in user.list("favorites")) })
            }
            s == listOf("artists", "favorite") && m == "POST" -> {
                val id = bodyJson(req).str("artistId"); follow(user, listOf(id))
                json(JsonObject().apply { addProperty("artistId", id) })
            }
            s == listOf("artists", "favorites") && m == "POST" -> {
                follow(user, JsonParser.parseString(req.body).asJsonArray.map { it.asJsonObject.str("artistId") })
                MockResponse().setResponseCode(204)
            }
            s == listOf("artists", "favorite") -> page(artists.filter { it.str("id") in user.list("followedArtists") }.map(::artistJson), q)
            s == listOf("artists", "favorite", "releases", "recent") ->
                page(releases.filter { it.obj("artist").str("id") in user.list("followedArtists") }.sortedByDescending { it.str("addedAt") }, q)
            s.size == 3 && s[0] == "artists" && s[2] == "favorite" -> {
                if (m == "DELETE") { remove(user, "followedArtists", s[1]); MockResponse().setResponseCode(204) }
                else json(JsonObject().apply {
                    addProperty("isFavorite", s[1] in user.list("followedArtists")); add("favoritedAt", null)
                })
            }
            s == listOf("recently-played", "releases") && m == "POST" -> {
                val id = release(bodyJson(req).str("releaseId")).str("id")
                remove(user, "recentlyPlayed", id)
                val list = user.getAsJsonArray("recentlyPlayed") ?: JsonArray().also { user.add("recentlyPlayed", it) }
                val copy = JsonArray().apply { add(id); list.forEach { add(it) } }
                user.add("recentlyPlayed", copy)
                MockResponse().setResponseCode(204)
            }
            s == listOf("recently-played", "releases") -> page(user.list("recentlyPlayed").map(::release), q)
            s == listOf("releases", "recommendations") -> page(recommendations(user), q)
            s == listOf("artists", "recommendations") ->
                page(artists.filter { it.str("id") !in user.list("followedArtists") }.map(::artistJson), q)
            s == listOf("trending") -> page(releases.sortedByDescending { it.int("popularity") }.map { r ->
                JsonObject().apply { addProperty("type", "release"); add("release", r) } }, q)
            s.firstOrNull() == "playlists" -> playlists(req, user, s.drop(1))
            s.firstOrNull() == "subscriptions" -> subscriptions(req, user, s.drop(1))
            else -> throw HttpError(404, "not_found", req.path)
        }
    }

    private fun stash(req: Req, user: JsonObject, s: List<String>): MockResponse {
        val items = user.list("stash").map(::release).map { stashItem(it) }
        return when {
            s.isEmpty() -> json(JsonObject().apply { addProperty("userId", user.str("id")); addProperty("itemCount", items.size) })
            s == listOf("access") -> {
                val owned = req.query["skuId"] in user.list("stash")
                json(JsonObject().apply { addProperty("hasAccess", owned); addProperty("orderId", if (owned) "order-" + req.query["skuId"] else null) })
            }
            s == listOf("items") && req.method == "POST" -> {
                val id = release(bodyJson(req).str("releaseId")).str("id")
                if (id !in user.list("stash")) user.getAsJsonArray("stash").add(id)
                json(stashItem(release(id)), 201)
            }
            s == listOf("items") -> {
                // itemTypes names the content (audio, video), productTypes the product (release, single).
                val types = req.query["itemTypes"]?.split(',')?.filter { it.isNotEmpty() }.orEmpty()
                val products = req.query["productTypes"]?.split(',')?.filter { it.isNotEmpty() }.orEmpty()
                val filtered = items.filter {
                    (types.isEmpty() || "any" in types || it.obj("product").str("contentType") in types) &&
                        (products.isEmpty() || "any" in products || it.obj("product").str("type") in products)
                }
                val sorted = if (req.query["sorting"]?.contains("asc") == true) filtered.sortedBy { it.str("addedAt") } else filtered.sortedByDescending { it.str("addedAt") }
                page(sorted, req.query)
            }
            s.size == 2 && s[0] == "items" -> json(items.firstOrNull { it.str("id") == s[1] } ?: throw HttpError(404, "not_found"))
            else -> throw HttpError(404, "not_found", req.path)
        }
    }

    private fun playlists(req: Req, user: JsonObject, s: List<String>): MockResponse {
        val all = user.getAsJsonArray("playlists") ?: JsonArray().also { user.add("playlists", it) }
        fun find(id: String) = all.map { it.asJsonObject }.firstOrNull { it.str("id") == id } ?: throw HttpError(404, "not_found")
        fun trackIds(body: JsonObject) = (body.getAsJsonArray("trackIds") ?: JsonArray()).map { id ->
            tracks.firstOrNull { it.str("id") == id.asString }?.str("id") ?: throw HttpError(400, "unknown_track", id.asString)
        }
        fun full(p: JsonObject) = p.deepCopy().apply {
            add("tracks", arr(p.list("trackIds").map { id -> trackWithRelease(tracks.first { it.str("id") == id }) }))
        }
        return when {
            s.isEmpty() && req.method == "POST" -> {
                val body = bodyJson(req)
                if (body.str("name").isBlank()) throw HttpError(400, "name_required")
                val p = JsonObject().apply {
                    addProperty("id", UUID.randomUUID().toString()); addProperty("name", body.str("name"))
                    add("trackIds", arr(trackIds(body).map { com.google.gson.JsonPrimitive(it) }))
                }
                all.add(p); json(full(p), 201)
            }
            s.isEmpty() -> page(all.map { full(it.asJsonObject) }, req.query)
            s.size == 1 && req.method == "DELETE" -> { all.remove(find(s[0])); MockResponse().setResponseCode(204) }
            s.size == 1 && req.method == "PUT" -> {
                val p = find(s[0]); val body = bodyJson(req)
                if (body.has("name")) p.addProperty("name", body.str("name"))
                if (body.has("trackIds")) p.add("trackIds", arr(trackIds(body).map { com.google.gson.JsonPrimitive(it) }))
                json(full(p))
            }
            s.size == 1 -> json(full(find(s[0])))
            s.size == 2 && s[1] == "tracks" && req.method == "POST" -> {
                val p = find(s[0]); trackIds(bodyJson(req)).forEach { p.getAsJsonArray("trackIds").add(it) }
                json(full(p))
            }
            else -> throw HttpError(404, "not_found", req.path)
        }
    }

    private fun subscriptions(req: Req, user: JsonObject, s: List<String>): MockResponse = when {
        s.isEmpty() -> if (user.str("subscription") == "none") throw HttpError(404, "no_subscription") else json(subscriptionJson(user))
        s == listOf("plans", "google-play") -> json(arr(plans().filter { req.query["planType"] == null || it.str("serviceLevel") == req.query["planType"] }))
        s == listOf("google-play") && req.method == "POST" -> {
            val receipt = bodyJson(req)
            val plan = plans().firstOrNull { it.str("planId") == receipt.str("productId") } ?: throw HttpError(400, "unknown_plan")
            user.addProperty("subscription", plan.str("planId")); MockResponse().setResponseCode(204)
        }
        s == listOf("google-play") -> json(arr(if (user.str("subscription") == "none") emptyList() else listOf(subscriptionJson(user))))
        s == listOf("google-play", "restore") -> {
            JsonParser.parseString(req.body).asJsonArray.map { it.asJsonObject }.forEach { r ->
                plans().firstOrNull { it.str("planId") == r.str("productId") }?.let { user.addProperty("subscription", it.str("planId")) }
            }
            MockResponse().setResponseCode(204)
        }
        s == listOf("stripe", "end-trial") -> MockResponse().setResponseCode(204)
        else -> throw HttpError(404, "not_found", req.path)
    }

    private fun sxm(s: List<String>, q: Map<String, String>): MockResponse {
        val catalog = releases.filter { it.bool("isInSubscriptionCatalog") && it.str("type") == "show" }
        fun sxmRelease(r: JsonObject) = r.deepCopy().apply {
            addProperty("coverImageUrl", r.str("coverImage")); add("mainImage", r.get("image")); addProperty("publishedAt", r.str("addedAt"))
            add("artist", artistJson(artists.first { it.str("id") == r.obj("artist").str("id") }))
        }
        return when {
            s == listOf("artists") -> page(artists.filter { a -> catalog.any { it.obj("artist").str("id") == a.str("id") } }.map(::artistJson), q)
            s.size == 3 && s[0] == "artists" && s[2] == "releases" -> page(catalog.filter { it.obj("artist").str("id") == s[1] }.map(::sxmRelease), q)
            s == listOf("releases", "ids") -> page(catalog.map { JsonObject().apply { addProperty("id", it.str("id")) } }, q)
            s == listOf("releases", "featured") -> page(catalog.sortedByDescending { it.int("popularity") }.take(5).map(::sxmRelease), q)
            else -> throw HttpError(404, "not_found")
        }
    }

    /** SVOD reports taken, in order (each a chapter start: platform, userId, showId, chapter...). */
    val svodReports = java.util.Collections.synchronizedList(ArrayList<JsonObject>())

    private fun svodReports(req: Req): MockResponse {
        val reports = JsonParser.parseString(req.body).asJsonArray.map { it.asJsonObject }
        if (reports.any { !it.has("showId") || !it.has("platform") }) throw HttpError(400, "invalid_report")
        svodReports.addAll(reports)
        return MockResponse().setResponseCode(204)
    }

    /** Playbacks the app's playback tracker uploaded, in order (user, track, ranges, duration...). */
    val trackedPlaybacks = java.util.Collections.synchronizedList(ArrayList<JsonObject>())

    private fun trackedPlaybacks(req: Req): MockResponse {
        val playbacks = JsonParser.parseString(req.body).asJsonArray.map { it.asJsonObject }
        if (playbacks.any { !it.has("trackId") || !it.has("userId") || !it.has("ranges") }) throw HttpError(400, "invalid_playback")
        trackedPlaybacks.addAll(playbacks)
        return MockResponse().setResponseCode(204)
    }

    /**
     * One playback stream per user: a request carrying the user's current session token resumes
     * it; any other request starts a new session, which ends the previous one (its session
     * document disappears, and the device holding it stops).
     */
    private fun playbackSession(req: Req): MockResponse {
        val user = user(req)
        val body = bodyJson(req)
        val current = sessions[user.str("id")]
        val sent = body.get("playbackToken")?.takeUnless { it.isJsonNull }?.asString
        val token = if (sent != null && sent == current) current
            else UUID.randomUUID().toString().also { sessions[user.str("id")] = it }
        return json(JsonObject().apply { addProperty("playbackToken", token) })
    }

    /** The session documents the app's Firestore listener reads: one per current session. */
    private fun firestoreDocument(s: List<String>): MockResponse =
        if (s.size == 3 && sessions.containsValue(s[2])) json(JsonObject().apply { addProperty("id", s[2]) })
        else throw HttpError(404, "not_found")

    /**
     * The older query-string API: user.stash, catalog.search, catalog.container, the user's accessible containers, a
     * track's stream link (player: only for a release in the stash or a subscriber) and the
     * user's playlists (list, get, create, append, save, rename, delete).
     */
    private fun legacy(req: Req): MockResponse {
        val q = req.query
        return when (q["method"]) {
            "user.stash" -> {
                val user = user(req)
                val containers = user.list("stash").map(::release).map { legacyContainer(it) }
                // The stash as passes, as the stash screens read it: the webcasts (releases with
                // video) when ordertypes=3, else every release of the stash.
                val stashed = user.list("stash").map(::release)
                val passes = (if (q["ordertypes"] == "3") stashed.filter { it.bool("hasVideoOnDemand") } else stashed).map(::legacyPass)
                json(JsonObject().apply {
                    addProperty("methodName", "user.stash"); addProperty("responseAvail", 1)
                    add("Response", JsonObject().apply {
                        add("containers", arr(containers)); addProperty("totalMatchedRecords", containers.size)
                        addProperty("userID", user.str("id").toInt()); addProperty("email", user.str("email")); add("passes", arr(passes))
                    })
                })
            }
            "catalog.postReview" -> {
                val r = release(q["containerID"].orEmpty())
                val name = q["reviewerName"].orEmpty().trim()
                val text = q["review"].orEmpty().trim()
                if (req.method != "POST" || name.isEmpty() || text.isEmpty()) throw HttpError(400, "invalid_review")
                val review = JsonObject().apply {
                    addProperty("containerID", r.str("id").toInt()); addProperty("reviewerName", name); addProperty("review", text)
                    addProperty("reviewDate", java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy"))); addProperty("reviewStatus", 0); addProperty("reviewStatusStr", "pending")
                }
                reviews.getOrPut(r.str("id")) { ArrayList() }.add(review)
                json(JsonObject().apply { addProperty("responseAvailabilityCodeStr", "AVAILABLE"); add("Response", review) })
            }
            "catalog.artists.svod" -> json(JsonObject().apply {
                addProperty("methodName", "catalog.artists.svod"); addProperty("responseAvail", 1)
                add("Response", arr(artists.sortedBy { it.str("name") }.mapNotNull { a ->
                    val videos = releases.count { it.obj("artist").str("id") == a.str("id") && it.bool("hasVideoOnDemand") }
                    if (videos == 0) null else JsonObject().apply {
                        addProperty("artistID", a.str("id")); addProperty("artistName", a.str("name")); addProperty("numShows", videos)
                    }
                }))
            })
            "catalog.shortLink" -> { user(req); MockResponse().setBody("$url/s/${release(q["containerID"].orEmpty()).str("id")}") }
            // Every release, most popular first: more than Home's shelf of 15, so it offers its grid.
            "catalog.featured" -> legacyReply("catalog.featured", arr(releases
                .sortedByDescending { it.int("popularity") }.map(::legacyContainerInfo)))
            "catalog.search" -> legacyReply("catalog.search", JsonObject().apply {
                add("catalogSearchTypeContainers", arr(catalogSearch(q["searchStr"].orEmpty())))
            })
            "catalog.artists" -> legacyReply("catalog.artists", JsonObject().apply {
                val letter = q["letter"].orEmpty().lowercase()
                add("artists", arr(artists.filter { letter.isEmpty() || it.str("name").lowercase().removePrefix("the ").startsWith(letter) }
                    .sortedBy { it.str("name") }.map { a -> JsonObject().apply {
                        val own = releases.filter { it.obj("artist").str("id") == a.str("id") }
                        addProperty("artistID", a.str("id")); addProperty("artistName", a.str("name"))
                        addProperty("numShows", own.count { it.str("type") == "show" }); addProperty("numAlbums", own.count { it.str("type") == "album" })
                    } }))
            })
            "catalog.artistYears" -> legacyReply("catalog.artistYears", JsonObject().apply {
                val own = releases.filter { it.obj("artist").str("id") == q["artistID"] }
                val years = own.filter { it.str("type") == "show" }.map { yearOf(it) }.distinct().sorted()
                add("yearListItems", arr((years + listOfNotNull("albums".takeIf { own.any { it.str("type") == "album" } })).map { com.google.gson.JsonPrimitive(it) }))
            })
            "catalog.years" -> legacyReply("catalog.years", arr(releases.map { yearOf(it) }.filter { it.isNotEmpty() }.distinct().sorted().map { com.google.gson.JsonPrimitive(it) }))
            "catalog.songs" -> legacyReply("catalog.songs", arr(tracks.map { it.str("title") }.distinct().sorted().mapIndexed { i, title ->
                JsonObject().apply { addProperty("ID", i + 1); addProperty("title", title) }
            }))
            "catalog.containerCategories" -> legacyReply("catalog.containerCategories", JsonObject().apply {
                add("containerCategories", arr(tours.map { t -> JsonObject().apply {
                    addProperty("containerCategoryID", t.str("id")); addProperty("containerCategoryName", t.str("name")); addProperty("containerType", 0)
                } }))
            })
            "catalog.containersAll" -> legacyReply("catalog.containersAll", JsonObject().apply {
                val found = containersAll(q)
                val offset = q["offset"]?.toIntOrNull() ?: 0
                val limit = q["limit"]?.toIntOrNull() ?: found.size
                add("containers", arr(found.drop(offset).take(limit).map(::legacyContainerInfo)))
                add("popularItems", JsonArray())
            })
            "catalog.container" -> legacyReply("catalog.container", legacyContainerInfo(release(q["containerID"].orEmpty())).apply {
                add("notes", JsonArray()); add("tracks", arr(tracksOf(q["containerID"].orEmpty()).map { legacyTrack(it) }))
                legacyContainerDetails(release(q["containerID"].orEmpty()), this)
                // A release with video names its SVOD sku and its chapters (one a set of its tracks).
                release(q["containerID"].orEmpty()).takeIf { it.bool("hasVideoOnDemand") }?.let { r ->
                    addProperty("svodskuID", "svod-${r.str("id")}")
                    add("videoChapters", arr(tracksOf(r.str("id")).groupBy { it.int("setNumber") }.entries.fold(listOf<JsonObject>() to 0) { (out, start), (set, ts) ->
                        (out + JsonObject().apply { addProperty("chaptername", "Set $set"); addProperty("chapterSeconds", start) }) to start + ts.sumOf { it.int("duration") }
                    }.first))
                }
            })
            "videoPlayer" -> {
                // A video's stream link for the user named by uguid: a release with video that is in
                // the user's stash, or any release with video for a subscriber; otherwise an empty link.
                val user = users.values.firstOrNull { UUID.nameUUIDFromBytes(it.str("id").toByteArray()).toString() == q["uguid"] }
                    ?: throw HttpError(401, "unknown_user")
                val r = release(q["containerID"].orEmpty())
                val access = r.bool("hasVideoOnDemand") && (r.str("id") in user.list("stash") || user.str("subscription") != "none")
                json(JsonObject().apply {
                    addProperty("fileURL", if (access) "$url/media/videos/${r.str("id")}.wav" else ""); addProperty("responseCode", if (access) 0 else 403)
                })
            }
            "user.accessibleContainers" -> legacyReply("user.accessibleContainers", JsonObject().apply {
                add("accessibleContainers", arr(user(req).list("stash").map { id -> JsonObject().apply {
                    addProperty("containerID", id); addProperty("skuID", "sku-$id"); addProperty("canPlay", true)
                    addProperty("accessReason", "purchased")
                } }))
            })
            "subPlayer" -> {
                // A subscriber's stream link of a track (lossless or lossy: streamLink), for the user named by uguid; none without a plan.
                val user = users.values.firstOrNull { UUID.nameUUIDFromBytes(it.str("id").toByteArray()).toString() == q["uguid"] }
                    ?: throw HttpError(401, "unknown_user")
                val track = tracks.firstOrNull { it.str("id") == q["trackID"] } ?: throw HttpError(404, "track_not_found")
                val access = user.str("subscription") != "none"
                json(JsonObject().apply {
                    addProperty("streamLink", if (access) streamLink(track, user) else null); addProperty("subContentAccess", if (access) 1 else 0)
                })
            }
            "player" -> {
                val user = user(req)
                val track = tracks.firstOrNull { it.str("id") == q["trackID"] } ?: throw HttpError(404, "track_not_found")
                val access = track.str("releaseId") in user.list("stash") || user.str("subscription") != "none"
                legacyReply("player", JsonObject().apply {
                    addProperty("hasAccess", access); addProperty("trackID", track.str("id").toInt())
                    addProperty("url", if (access) streamLink(track, user) else null)
                })
            }
            "user.redeemCode" -> legacyReply("user.redeemCode", redeemCode(user(req), q["code"].orEmpty().trim()))
            "user.playlists" -> { val user = user(req); legacyReply("user.playlists", arr(legacyPlaylists(user).map { legacyPlaylist(it) })) }
            "user.playlist" -> legacyReply("user.playlist", legacyPlaylist(findLegacyPlaylist(user(req), q["playlistID"])))
            "user.playlist.share" -> legacyReply("user.playlist.share", legacyPlaylist(findLegacyPlaylist(user(req), q["playlistID"])).apply {
                addProperty("shortenedLink", "$url/p/${q["playlistID"]}")
            })
            "user.playlist.create" -> {
                val user = user(req)
                if (q["name"].isNullOrBlank()) throw HttpError(400, "name_required")
                val all = legacyPlaylists(user)
                val p = JsonObject().apply {
                    addProperty("id", ((all.maxOfOrNull { it.str("id").toInt() } ?: 9000) + 1).toString())
                    addProperty("name", q["name"]); add("trackIds", JsonArray())
                }
                user.getAsJsonArray("legacyPlaylists").add(p)
                legacyReply("user.playlist.create", legacyPlaylist(p))
            }
            "user.playlist.append", "user.playlist.save" -> {
                val p = findLegacyPlaylist(user(req), q["playlistID"])
                val ids = q["trackIDs"].orEmpty().split(',').filter { it.isNotBlank() }
                ids.forEach { id -> if (tracks.none { it.str("id") == id }) throw HttpError(400, "unknown_track", id) }
                val list = if (q["method"] == "user.playlist.save") JsonArray() else p.getAsJsonArray("trackIds")
                ids.forEach { list.add(it) }; p.add("trackIds", list)
                legacyReply(q["method"]!!, legacyPlaylist(p))
            }
            "user.playlist.rename" -> {
                val p = findLegacyPlaylist(user(req), q["playlistID"]); p.addProperty("name", q["name"].orEmpty())
                legacyReply("user.playlist.rename", legacyPlaylist(p))
            }
            "user.playlist.delete" -> {
                val user = user(req); val p = findLegacyPlaylist(user, q["playlistID"])
                user.getAsJsonArray("legacyPlaylists").remove(p)
                legacyReply("user.playlist.delete", legacyPlaylist(p))
            }
            else -> throw HttpError(404, "unknown_method")
        }
    }

    /**
     * What catalog.container adds for the release page: its reviews (from the data file, then the
     * posted ones), the same artist's other releases as recommendations, and its neighbours in the
     * artist's list (the last one's next is the first) as the previous and next containers.
     */
    private fun legacyContainerDetails(r: JsonObject, into: JsonObject) {
        val id = r.str("id")
        val posted = reviews[id].orEmpty()
        val given = (r.get("reviews")?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()).map { it.asJsonObject }
        into.add("reviews", JsonObject().apply {
            addProperty("containerID", id.toInt()); add("items", arr(given + posted))
        })
        val same = releases.filter { it.obj("artist").str("id") == r.obj("artist").str("id") }
        into.add("recommendations", arr(same.filter { it.str("id") != id }.map { o ->
            val venue = o.get("venue")?.takeIf { it.isJsonObject }?.asJsonObject
            JsonObject().apply {
                addProperty("containerID", o.str("id")); addProperty("titleName", o.str("title"))
                addProperty("artistName", o.obj("artist").str("name")); addProperty("picURL", o.str("coverImage"))
                addProperty("performanceDateShort", o.str("performanceDate").take(10).split('-').let { if (it.size == 3) "${it[1]}/${it[2]}/${it[0]}" else "" })
                addProperty("venue", venue?.str("name")); addProperty("venueCity", venue?.str("city")); addProperty("venueState", venue?.str("state"))
                addProperty("containerType", if (o.str("type") == "album") "ALBUM" else "SHOW")
            }
        }))
        val at = same.indexOf(r)
        into.addProperty("prevContainerID", same[(at + same.size - 1) % same.size].str("id"))
        into.addProperty("nextContainerID", same[(at + 1) % same.size].str("id"))
    }

    private fun legacyTrack(t: JsonObject) = JsonObject().apply {
        addProperty("trackID", t.str("id")); addProperty("songID", t.str("id").toInt()); addProperty("songTitle", t.str("title"))
        addProperty("totalRunningTime", t.int("duration")); addProperty("trackNum", t.int("trackNumber")); addProperty("setNum", t.int("setNumber"))
    }

    /** A release as the older API describes a container (dates as MM/dd/yy). */
    private fun legacyContainerInfo(r: JsonObject) = JsonObject().apply {
        val venue = r.get("venue")?.takeIf { it.isJsonObject }?.asJsonObject
        addProperty("containerID", r.str("id")); addProperty("containerType", if (r.str("type") == "album") "1" else "0")
        addProperty("containerInfo", r.str("title")); addProperty("artistName", r.obj("artist").str("name"))
        addProperty("artistID", r.obj("artist").str("id"))
        // An album's category is the album itself (its title names it in the album's share).
        if (r.str("type") == "album") addProperty("containerCategoryName", r.str("albumTitle"))
        add("img", imagePath(r))
        addProperty("performanceDate", r.str("performanceDate").take(10).split('-').let { if (it.size == 3) "${it[1]}/${it[2]}/${it[0].takeLast(2)}" else "" })
        addProperty("venueName", venue?.str("name")); addProperty("venueCity", venue?.str("city")); addProperty("venueState", venue?.str("state"))
    }

    private fun yearOf(r: JsonObject) = r.str("performanceDate").ifEmpty { r.str("albumReleaseDate") }.take(4)

    private fun lists(q: Map<String, String>, key: String) = q[key]?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()

    /**
     * catalog.containersAll: releases filtered by years, dates (yyyy-MM-dd), artistIds, songIds (a
     * song's title or track id), tourId and contentType (video, show or album); by performance date, newest first
     * unless order=asc.
     */
    private fun containersAll(q: Map<String, String>): List<JsonObject> {
        val years = lists(q, "years"); val dates = lists(q, "dates"); val artistIds = lists(q, "artistIds")
        val songs = lists(q, "songIds").map { it.lowercase() }
        val tour = q["tourId"]?.let { id -> tours.firstOrNull { it.str("id") == id }?.list("releaseIds") ?: emptyList() }
        val found = releases.filter { r ->
            (years.isEmpty() || yearOf(r) in years) &&
                (dates.isEmpty() || r.str("performanceDate").take(10) in dates) &&
                (artistIds.isEmpty() || r.obj("artist").str("id") in artistIds) &&
                (songs.isEmpty() || tracksOf(r.str("id")).any { it.str("title").lowercase() in songs || it.str("id") in songs }) &&
                (tour == null || r.str("id") in tour) &&
                (q["contentType"] != "video" || r.bool("hasVideoOnDemand")) &&
                (q["contentType"] !in listOf("show", "album") || r.str("type") == q["contentType"])
        }
        val key: (JsonObject) -> String = { it.str("performanceDate").ifEmpty { it.str("albumReleaseDate") } }
        return if (q["order"] == "asc") found.sortedBy(key) else found.sortedByDescending(key)
    }

    /**
     * catalog.search: what the words of [term] match, grouped by match type (1 artist, 2 song, 3
     * venue, 4 city, 5 performance date, 6 album title); each match lists its releases.
     */
    private fun catalogSearch(term: String): List<JsonObject> {
        val words = term.lowercase().split(' ').filter { it.isNotBlank() }
        if (words.isEmpty()) return emptyList()
        fun matches(text: String) = text.isNotEmpty() && words.all { text.lowercase().contains(it) }
        fun venue(r: JsonObject) = r.get("venue")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        val groups = listOf<Pair<Int, (JsonObject) -> List<String>>>(
            1 to { r -> listOf(r.obj("artist").str("name")) },
            2 to { r -> tracksOf(r.str("id")).map { it.str("title") } },
            3 to { r -> listOf(venue(r).str("name")) },
            4 to { r -> listOf(venue(r).str("city")) },
            5 to { r -> listOf(r.str("performanceDate").take(10)) },
            6 to { r -> if (r.str("type") == "album") listOf(r.str("title")) else emptyList() }
        )
        return groups.mapNotNull { (type, keys) ->
            val byMatch = LinkedHashMap<String, MutableList<JsonObject>>()
            releases.forEach { r -> keys(r).distinct().filter(::matches).forEach { byMatch.getOrPut(it) { ArrayList() }.add(r) } }
            if (byMatch.isEmpty()) null else JsonObject().apply {
                addProperty("matchType", type)
                add("catalogSearchContainers", arr(byMatch.toSortedMap().map { (matched, found) -> JsonObject().apply {
                    addProperty("matchedStr", matched); addProperty("matchType", type)
                    add("catalogSearchResultItems", arr(found.map { r -> JsonObject().apply {
                        val v = venue(r)
                        addProperty("containerID", r.str("id")); addProperty("containerName", r.str("title")); add("img", imagePath(r))
                        addProperty("artistName", r.obj("artist").str("name")); addProperty("venue", v.str("name"))
                        addProperty("venueName", v.str("name")); addProperty("venueCity", v.str("city")); addProperty("venueState", v.str("state"))
                        addProperty("performanceDate", r.str("performanceDate").take(10).split('-').let { if (it.size == 3) "${it[1]}/${it[2]}/${it[0]}" else "" })
                        addProperty("availability", 1); addProperty("trackID", 0); addProperty("songID", 0); addProperty("clipURL", "")
                    } }))
                } }))
            }
        }
    }

    /**
     * A ticket code's redemption, with the legacy status codes: 0 redeemed now (the show joins the
     * stash; a multipass names container 0), 1 already used, 2 no such code, 7 only on site,
     * 9 a dollar balance.
     */
    private fun redeemCode(user: JsonObject, code: String): JsonObject {
        val ticket = tickets.firstOrNull { it.str("code").equals(code, ignoreCase = true) }
        val status = when {
            ticket == null -> 2
            ticket.has("redeemedBy") -> 1
            ticket.str("status") == "onsite" -> 7
            ticket.str("status") == "balance" -> 9
            else -> 0
        }
        val containerId = ticket?.str("containerID") ?: "0"
        if (status == 0) {
            ticket!!.addProperty("redeemedBy", user.str("id"))
            if (containerId != "0" && containerId !in user.list("stash")) user.getAsJsonArray("stash").add(release(containerId).str("id"))
        }
        return JsonObject().apply {
            addProperty("codestr", code); addProperty("userID", user.str("id")); addProperty("containerID", containerId)
            addProperty("skuID", "sku-$containerId"); add("subCostplanID", null); add("giftID", null)
            addProperty("codeStatus", status.toString())
        }
    }

    private fun legacyReply(method: String, response: JsonElement) = json(JsonObject().apply {
        addProperty("methodName", method); add("Response", response)
        addProperty("responseAvailabilityCode", 0); addProperty("responseAvailabilityCodeStr", "AVAILABLE")
        addProperty("sessionState", 0); addProperty("sessionStateStr", null as String?)
    })

    /** The playlists of the older API, numbered as it numbers them. */
    private fun legacyPlaylists(user: JsonObject): List<JsonObject> =
        (user.getAsJsonArray("legacyPlaylists") ?: JsonArray().also { user.add("legacyPlaylists", it) }).map { it.asJsonObject }

    private fun findLegacyPlaylist(user: JsonObject, id: String?) =
        legacyPlaylists(user).firstOrNull { it.str("id") == id } ?: throw HttpError(404, "playlist_not_found", id)

    private fun legacyPlaylist(p: JsonObject): JsonObject {
        val items = p.list("trackIds").mapIndexed { i, id ->
            val t = tracks.first { it.str("id") == id }
            JsonObject().apply {
                addProperty("ID", i + 1)
                add("track", legacyTrack(t))
                add("playlistContainer", legacyContainerInfo(release(t.str("releaseId"))))
            }
        }
        return JsonObject().apply {
            addProperty("ID", p.str("id")); addProperty("playListName", p.str("name"))
            // Its picture is its first track's release picture (none while it has no tracks).
            addProperty("playlistImage", items.firstOrNull()?.obj("playlistContainer")?.obj("img")?.str("url"))
            addProperty("totalRunningTime", p.list("trackIds").sumOf { id -> tracks.first { it.str("id") == id }.int("duration") })
            add("items", arr(items))
        }
    }

    private fun legacyContainer(r: JsonObject) = JsonObject().apply {
        addProperty("containerID", r.str("id").toInt()); addProperty("containerInfo", r.str("title"))
        addProperty("artistName", r.obj("artist").str("name")); addProperty("artistID", r.obj("artist").str("id").toInt())
        addProperty("performanceDate", r.str("performanceDate")); addProperty("img", r.str("coverImage"))
        add("tracks", arr(tracksOf(r.str("id")).map { t -> JsonObject().apply {
            addProperty("trackID", t.str("id").toInt()); addProperty("songTitle", t.str("title")); addProperty("totalRunningTime", t.int("duration"))
        } }))
    }

    /** A stashed release as the older API's pass. */
    private fun legacyPass(r: JsonObject) = JsonObject().apply {
        val id = r.str("id")
        addProperty("passID", id.toInt()); addProperty("containerID", id); addProperty("containerType", if (r.str("type") == "album") 1 else 0)
        addProperty("showTitle", r.str("title")); addProperty("artistName", r.obj("artist").str("name"))
        addProperty("albumTitle", r.str("albumTitle")); addProperty("venue", r.obj("venue").str("name"))
        addProperty("venueName", r.obj("venue").str("name")); addProperty("venueCity", r.obj("venue").str("city"))
        addProperty("venueState", r.obj("venue").str("state")); addProperty("coverImage", r.str("coverImage"))
        addProperty("performanceDate", java.time.OffsetDateTime.parse(r.str("performanceDate"))
            .format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm:ss a", java.util.Locale.US)))
        addProperty("eventStartDate", r.str("performanceDate")); addProperty("format", if (r.bool("hasVideoOnDemand")) "HD VIDEO" else "AUDIO")
        addProperty("canPlay", true); add("skuInfo", JsonObject().apply { addProperty("skuID", id.toInt()) })
    }

    // ---- catalogue helpers ----

    private fun release(id: String) = releases.firstOrNull { it.str("id") == id } ?: throw HttpError(404, "release_not_found", id)

    /**
     * A track's stream for [user]: the lossless tone WAV where the release offers flac and the user's access is
     * lossless (a HighQuality plan, or the release in the stash, whose product is flac); else the lossy MP3.
     */
    private fun streamLink(track: JsonObject, user: JsonObject): String {
        val r = release(track.str("releaseId"))
        val lossless = "flac" in r.list("audioFormatTypes") && (r.str("id") in user.list("stash")
            || plans().any { it.str("planId") == user.str("subscription") && it.str("serviceLevel") == "HighQuality" })
        return if (lossless) track.str("audioUrl") else track.str("audioUrl").removeSuffix(".wav") + ".mp3"
    }

    private fun tracksOf(releaseId: String) = tracks.filter { it.str("releaseId") == releaseId }.sortedBy { it.int("trackNumber") }

    private fun releaseWithTracks(r: JsonObject) = r.deepCopy().apply { add("tracks", arr(tracksOf(r.str("id")))) }

    /**
     * The most-popular list (and top tracks' releases) as the app reads them: the cover as an image
     * object whose url is the path that the app puts after its image host, the release type, and the
     * show's or album's details.
     */
    private fun popularRelease(r: JsonObject) = r.deepCopy().apply {
        add("coverImage", imagePath(r))
        addProperty("releaseType", r.str("type"))
        if (r.str("type") == "show") add("showDetails", JsonObject().apply { add("venue", r.get("venue")); add("performanceDate", r.get("performanceDate")) })
        else add("albumDetails", JsonObject().apply { add("albumTitle", r.get("albumTitle")); add("releaseDate", r.get("albumReleaseDate")) })
    }

    /** A release's picture as an image object whose url is the path that the app puts after its image host. */
    private fun imagePath(r: JsonObject) = r.obj("image").deepCopy().apply { addProperty("url", java.net.URI(str("url")).path) }

    private fun trackWithRelease(t: JsonObject) = t.deepCopy().apply { add("release", release(t.str("releaseId"))) }

    /** Filters by artistIds (comma list), contentType (audio/video) and type (show/album). */
    private fun filterReleases(q: Map<String, String>): List<JsonObject> {
        val ids = q["artistIds"]?.split(',')?.filter { it.isNotBlank() }.orEmpty()
        return releases.filter { r ->
            (ids.isEmpty() || r.obj("artist").str("id") in ids) &&
                (q["contentType"].isNullOrEmpty() || q["contentType"] == "all" || q["contentType"] == "audio" ||
                    (q["contentType"] == "video" && r.bool("hasVideoOnDemand"))) &&
                (q["type"].isNullOrEmpty() || r.str("type") == q["type"]) &&
                (q["year"].isNullOrEmpty() || r.str("performanceDate").startsWith(q["year"]!!) || r.str("albumReleaseDate").startsWith(q["year"]!!)) &&
                (q["venueId"].isNullOrEmpty() || r.get("venue")?.takeIf { it.isJsonObject }?.asJsonObject?.str("id") == q["venueId"])
        }
    }

    /** Words of `search` must each match the title, artist, venue, city or a song of the release. */
    private fun searchReleases(q: Map<String, String>): List<JsonObject> {
        val words = q["search"].orEmpty().lowercase().split(' ').filter { it.isNotBlank() }
        val found = filterReleases(q).filter { r ->
            val venue = r.get("venue")?.takeIf { it.isJsonObject }?.asJsonObject
            val text = listOf(r.str("title"), r.obj("artist").str("name"), venue?.str("name").orEmpty(), venue?.str("city").orEmpty())
                .plus(tracksOf(r.str("id")).map { it.str("title") }).joinToString(" ").lowercase()
            words.all { text.contains(it) }
        }
        val key: (JsonObject) -> String = when (q["orderBy"]) {
            "title" -> { r -> r.str("title") }
            "addedAt", "publishDate" -> { r -> r.str("addedAt") }
            "location" -> { r -> r.get("venue")?.takeIf { it.isJsonObject }?.asJsonObject?.str("city").orEmpty() }
            "popularity" -> { r -> "%05d".format(r.int("popularity")) }
            else -> { r -> r.str("performanceDate").ifEmpty { r.str("albumReleaseDate") } }
        }
        return if (q["order"] == "asc") found.sortedBy(key) else found.sortedByDescending(key)
    }

    private fun searchTracks(q: Map<String, String>): List<JsonObject> {
        val words = q["search"].orEmpty().lowercase().split(' ').filter { it.isNotBlank() }
        return tracks.filter { t -> words.all { t.str("title").lowercase().contains(it) } }.map(::trackWithRelease)
    }

    private fun searchArtists(q: Map<String, String>): List<JsonObject> {
        val text = q["search"].orEmpty().lowercase()
        val letter = q["letter"].orEmpty().lowercase()
        return artists.filter { a ->
            val name = a.str("name").lowercase()
            name.contains(text) && (letter.isEmpty() || name.removePrefix("the ").startsWith(letter))
        }.sortedBy { it.str("name") }.map(::artistJson)
    }

    private fun artistJson(a: JsonObject) = a.deepCopy().apply {
        val own = releases.filter { it.obj("artist").str("id") == a.str("id") }
        addProperty("showCount", own.count { it.str("type") == "show" })
        addProperty("albumCount", own.count { it.str("type") == "album" })
    }

    private fun recommendations(user: JsonObject): List<JsonObject> {
        val followed = user.list("followedArtists")
        val owned = user.list("stash")
        return releases.filter { it.str("id") !in owned }
            .sortedWith(compareByDescending<JsonObject> { it.obj("artist").str("id") in followed }.thenByDescending { it.int("popularity") })
    }

    private fun banners(q: Map<String, String>): List<JsonObject> {
        val subscriber = q["isSubscriber"] == "true"
        val list = releases.filter { it.str("type") == "show" }.sortedByDescending { it.str("addedAt") }.take(3).map { r ->
            val venue = r.obj("venue")
            JsonObject().apply {
                addProperty("id", "banner-" + r.str("id")); addProperty("analyticsEvent", "banner_" + r.str("id"))
                addProperty("type", "release"); addProperty("publishDate", r.str("addedAt"))
                addProperty("title", r.obj("artist").str("name")); addProperty("subTitle", r.str("title"))
                addProperty("venue", venue.str("name")); addProperty("cityState", venue.str("city") + ", " + venue.str("state"))
                addProperty("showDate", r.str("performanceDate"))
                add("imageBgUrl", JsonObject().apply { addProperty("url", r.str("coverImage")); addProperty("width", 500); addProperty("height", 500) })
                add("action", JsonObject().apply { addProperty("type", "release"); addProperty("id", r.str("id")) })
            }
        }
        if (subscriber) return list
        return listOf(JsonObject().apply {
            addProperty("id", "banner-subscribe"); addProperty("analyticsEvent", "banner_subscribe"); addProperty("type", "subscribe")
            addProperty("title", "Start a free trial"); addProperty("subTitle", "Stream every show")
            add("action", JsonObject().apply { addProperty("type", "subscribe") })
        }) + list
    }

    private fun contentTray(): List<JsonObject> = artists.take(2).mapIndexed { i, a ->
        JsonObject().apply {
            addProperty("id", "tray-" + a.str("id")); addProperty("title", a.str("name")); addProperty("subTitle", "Latest shows")
            add("releases", arr(releases.filter { it.obj("artist").str("id") == a.str("id") }.sortedByDescending { it.str("addedAt") }))
            addProperty("promoType", if (i == 0) "promo1" else "promo2")
        }
    }

    /** The radio plays the catalogue's tracks in order, one per minute of the day. */
    private fun nowPlaying(): JsonObject {
        val t = tracks[((System.currentTimeMillis() / 60000) % tracks.size).toInt()]
        val r = release(t.str("releaseId"))
        return JsonObject().apply {
            add("artist", JsonObject().apply { addProperty("id", r.obj("artist").str("id")); addProperty("name", r.obj("artist").str("name")) })
            add("release", JsonObject().apply {
                addProperty("id", r.str("id")); addProperty("title", r.str("title")); addProperty("date", r.str("performanceDate"))
                addProperty("link", r.str("coverImage")); add("image", r.get("image")); addProperty("type", r.str("type"))
                add("venue", JsonObject().apply { addProperty("id", r.get("venue")?.takeIf { it.isJsonObject }?.asJsonObject?.str("id")); addProperty("name", r.get("venue")?.takeIf { it.isJsonObject }?.asJsonObject?.str("name")) })
            })
            add("track", JsonObject().apply { addProperty("id", t.str("id")); addProperty("name", t.str("title")); addProperty("duration", t.int("duration")) })
            addProperty("lastModified", java.time.Instant.now().toString())
        }
    }

    private fun stashItem(r: JsonObject) = JsonObject().apply {
        addProperty("id", r.str("id")); addProperty("orderId", "order-" + r.str("id")); addProperty("addedAt", r.str("addedAt"))
        addProperty("status", "available"); add("accessExpiresAt", null); addProperty("isStreamOnly", false)
        add("product", JsonObject().apply {
            addProperty("id", "sku-" + r.str("id")); addProperty("format", "flac"); addProperty("type", "release")
            addProperty("title", r.str("title")); addProperty("contentType", if (r.bool("hasVideoOnDemand")) "video" else "audio")
            add("songTitle", null); add("trackId", null); addProperty("isLiveEvent", false)
            add("liveEventStartsAt", null); add("liveEventEndsAt", null); add("liveEventTimeZone", null)
            add("release", r)
        })
    }

    private fun plans() = listOf(
        // The app's four Google Play products; the lossless ones carry the HighQuality level.
        Triple("monthly_subscription", "9.99", "Regular"), Triple("annual_subscription", "99.99", "Regular"),
        Triple("monthly_hq_subscription", "19.99", "HighQuality"), Triple("annual_hq_subscription", "199.99", "HighQuality")
    ).map { (id, price, level) ->
        JsonObject().apply {
            addProperty("id", id); addProperty("planId", id); addProperty("price", price)
            addProperty("period", if (id.startsWith("annual")) 12 else 1); addProperty("trialPeriodDays", 7)
            addProperty("description", "$level plan"); addProperty("serviceLevel", level)
            add("startsAt", null); add("endsAt", null)
        }
    }

    private fun subscriptionJson(user: JsonObject) = JsonObject().apply {
        addProperty("id", "sub-" + user.str("id")); add("legacySubscriptionId", null); addProperty("status", "active")
        addProperty("isContentAccessible", true); addProperty("startedAt", "2024-01-01T00:00:00Z"); addProperty("endsAt", "2099-01-01T00:00:00Z")
        add("trialEndsAt", null); add("plan", plans().first { it.str("planId") == user.str("subscription") }); add("promo", null)
        addProperty("gateway", "googlePlay")
    }

    private fun publicUser(u: JsonObject) = JsonObject().apply {
        for (k in listOf("id", "email", "firstName", "lastName")) addProperty(k, u.str(k))
    }

    private fun follow(user: JsonObject, ids: List<String>) {
        ids.forEach { id ->
            if (artists.none { it.str("id") == id }) throw HttpError(404, "artist_not_found", id)
            if (id !in user.list("followedArtists")) user.getAsJsonArray("followedArtists").add(id)
        }
    }

    private fun remove(user: JsonObject, key: String, id: String) {
        val kept = JsonArray().apply { user.list(key).filter { it != id }.forEach { add(it) } }
        user.add(key, kept)
    }

    // ---- media ----

    private fun media(s: List<String>): MockResponse = when {
        s.size == 3 && s[1] == "tracks" -> {
            val t = tracks.firstOrNull { it.str("id") == s[2].substringBefore('.') } ?: throw HttpError(404, "not_found")
            val seconds = t.int("duration").coerceAtLeast(1)
            if (s[2].endsWith(".mp3")) MockResponse().setHeader("Content-Type", "audio/mpeg").setBody(Buffer().write(silentMp3(seconds)))
            else MockResponse().setHeader("Content-Type", "audio/wav").setBody(Buffer().write(toneWav(seconds, 220 + t.int("trackNumber") * 110)))
        }
        s.size == 3 && s[1] == "images" -> MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(solidPng(s[2].hashCode())))
        // A release video's stream: the stand-in serves sound only (a tone as long as the release's tracks).
        s.size == 3 && s[1] == "videos" -> {
            val r = release(s[2].substringBefore('.')).takeIf { it.bool("hasVideoOnDemand") } ?: throw HttpError(404, "not_found")
            MockResponse().setHeader("Content-Type", "audio/wav").setBody(Buffer().write(toneWav(tracksOf(r.str("id")).sumOf { it.int("duration") }.coerceAtLeast(1), 330)))
        }
        s == listOf("media", "tone.wav") -> MockResponse().setHeader("Content-Type", "audio/wav").setBody(Buffer().write(toneWav(2, 440)))
        else -> throw HttpError(404, "not_found")
    }

    /** The radio's stream: a plain M3U playlist (ConfigModule's radio URL) naming the stream, a tone WAV. */
    private fun radio(s: List<String>, base: String): MockResponse = when (s) {
        listOf("radio", "listen.m3u") -> MockResponse().setHeader("Content-Type", "audio/x-mpegurl").setBody("$base/radio/stream.wav\n")
        listOf("radio", "stream.wav") -> MockResponse().setHeader("Content-Type", "audio/wav").setBody(Buffer().write(toneWav(10, 330)))
        else -> throw HttpError(404, "not_found")
    }

    // ---- plumbing ----

    private fun page(all: List<JsonElement>, q: Map<String, String>): MockResponse {
        val offset = q["offset"]?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        val limit = q["limit"]?.toIntOrNull()?.coerceIn(1, 500) ?: 20
        return json(JsonObject().apply {
            add("items", arr(all.drop(offset).take(limit)))
            addProperty("offset", offset); addProperty("limit", limit); addProperty("total", all.size)
        })
    }

    private fun json(body: JsonElement, code: Int = 200) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    /** OAuth-style fields (error, error_description) and problem-details fields (type, title, status, traceId). */
    private fun error(code: Int, error: String, description: String?) = json(JsonObject().apply {
        addProperty("error", error); addProperty("error_description", description); addProperty("message", description ?: error)
        addProperty("type", error); addProperty("title", description ?: error); addProperty("status", code)
        addProperty("traceId", UUID.randomUUID().toString())
    }, code)

    private fun bodyJson(req: Req): JsonObject =
        if (req.body.trimStart().startsWith("{")) JsonParser.parseString(req.body).asJsonObject
        else JsonObject().apply { parseForm(req.body).forEach { (k, v) -> addProperty(k, v) } }

    companion object {
        fun parseForm(s: String): Map<String, String> = s.split('&').filter { it.contains('=') }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }

        /** 16-bit mono PCM at 8 kHz: a sine tone of [seconds] at [hz]. */
        fun toneWav(seconds: Int, hz: Int): ByteArray {
            val rate = 8000; val n = rate * seconds
            val out = java.nio.ByteBuffer.allocate(44 + n * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN)
            out.put("RIFF".toByteArray()).putInt(36 + n * 2).put("WAVEfmt ".toByteArray()).putInt(16)
                .putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
                .put("data".toByteArray()).putInt(n * 2)
            for (i in 0 until n) out.putShort((Math.sin(2 * Math.PI * hz * i / rate) * 8000).toInt().toShort())
            return out.array()
        }

        /** MPEG-1 Layer III, 32 kbit/s mono at 32 kHz: silent frames (144 bytes, 36 ms each) lasting [seconds]. */
        fun silentMp3(seconds: Int): ByteArray = ByteArray((seconds * 250 + 8) / 9 * 144).also { out ->
            for (f in out.indices step 144) { out[f] = -1; out[f + 1] = 0xFB.toByte(); out[f + 2] = 0x18; out[f + 3] = 0xC0.toByte() }
        }

        fun solidPng(seed: Int): ByteArray {
            val img = java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB)
            val g = img.createGraphics(); g.color = java.awt.Color(0x404040 or (seed and 0x7f7f7f)); g.fillRect(0, 0, 64, 64); g.dispose()
            return java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(img, "png", it) }.toByteArray()
        }

        @JvmStatic
        fun main(args: Array<String>) {
            System.setProperty("java.awt.headless", "true")
            val s = StubServer().start(args.firstOrNull()?.toInt() ?: 8080)
            println("stub server on ${s.url}")
            Thread.currentThread().join()
        }
    }
}

private fun JsonObject.str(key: String): String = get(key)?.takeIf { !it.isJsonNull }?.asString ?: ""
private fun JsonObject.int(key: String): Int = get(key)?.takeIf { !it.isJsonNull }?.asInt ?: 0
private fun JsonObject.bool(key: String): Boolean = get(key)?.takeIf { !it.isJsonNull }?.asBoolean ?: false
private fun JsonObject.obj(key: String): JsonObject = get(key)?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
private fun JsonObject.list(key: String): List<String> = getAsJsonArray(key)?.map { it.asString } ?: emptyList()
private fun arr(items: List<JsonElement>) = JsonArray().apply { items.forEach { add(it) } }
