/*
 * Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore is not served): only the
 * document listener the concurrency control uses. A document is a playback session on the
 * stand-in server, read at GET {server}/firestore/documents/{path} (200: exists, 404: gone); the
 * server is the one the app's setting `livephish.backend.url` names. A listener gets the first
 * snapshot and then one on every change, on the main thread, while it is registered.
 */
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class FirebaseFirestore private constructor() {

    fun document(documentPath: String) = DocumentReference(this, documentPath)

    internal fun serverUrl(): String =
        (System.getProperty("livephish.backend.url") ?: "http://localhost:8080").trimEnd('/')

    internal val poller = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "firestore-stand-in").apply { isDaemon = true } }

    companion object {
        /** How often a registered listener's document is read again. */
        @JvmStatic var pollIntervalMs: Long = 200

        private val shared by lazy { FirebaseFirestore() }

        @JvmStatic fun getInstance(): FirebaseFirestore = shared
    }
}

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}

class FirebaseFirestoreException(message: String, cause: Throwable? = null) : Exception(message, cause)

class SnapshotMetadata(private val pendingWrites: Boolean, private val fromCache: Boolean) {
    fun hasPendingWrites() = pendingWrites
    fun isFromCache() = fromCache
}

class DocumentSnapshot(private val id: String, private val exists: Boolean) {
    fun getId() = id
    fun exists() = exists
    fun getMetadata() = SnapshotMetadata(false, false)
}

class DocumentReference internal constructor(private val firestore: FirebaseFirestore, val path: String) {

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration {
        val main = Handler(Looper.getMainLooper())
        var last: Boolean? = null
        var removed = false
        lateinit var task: ScheduledFuture<*>
        task = firestore.poller.scheduleWithFixedDelay({
            val result = runCatching { read() }
            main.post {
                if (removed) return@post
                result.onSuccess { exists ->
                    if (exists != last) {
                        last = exists
                        listener.onEvent(DocumentSnapshot(path, exists), null)
                    }
                }.onFailure { listener.onEvent(null, FirebaseFirestoreException("Document $path not read", it)) }
            }
        }, 0, FirebaseFirestore.pollIntervalMs, TimeUnit.MILLISECONDS)
        return ListenerRegistration {
            main.post { removed = true }
            removed = true
            task.cancel(false)
        }
    }

    private fun read(): Boolean {
        val connection = URL("${firestore.serverUrl()}/firestore/documents/$path").openConnection() as HttpURLConnection
        try {
            return when (val code = connection.responseCode) {
                200 -> true
                404 -> false
                else -> throw IllegalStateException("HTTP $code")
            }
        } finally {
            connection.disconnect()
        }
    }
}
