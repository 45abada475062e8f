package datastore

import android.content.Context
import bv.o_2
import k3.c_2
import k3.e_2
import k3.f_2
import k3.j_2
import app.deferred.r0_2
import n.b0_2

class DataStoreDelegate<T>(
        private val fileName: String,
        private val serializer: j_2<T>,
        private val corruptionHandler: l3.b_2<T>?,
        private val produceMigrations: (Context) -> List<c_2<T>>,
        private val scope: r0_2) : xu.e_2<Context, e_2<T>> {

    @b0_2("lock")
    @Volatile
    private var cachedStore: e_2<T>? = null

    private val lock = Any()

    override fun a(thisRef: Context, property: o_2<*>): e_2<T> {
        // Double-checked locking: the volatile read skips the lock once a store exists, and the
        // second check under the lock stops two threads from both building one.
        return cachedStore ?: synchronized(lock) {
            if (cachedStore == null) {
                // Only the application context reaches the migrations and the file lambda, so the
                // cached store keeps no shorter-lived context.
                val applicationContext = thisRef.applicationContext
                cachedStore = f_2.a.c(
                        serializer,
                        corruptionHandler,
                        produceMigrations(applicationContext),
                        scope,
                        { applicationContext.dataStoreFile(fileName) }
                )
            }
            cachedStore!!
        }
    }
}
