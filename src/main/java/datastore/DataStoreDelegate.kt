/*
 * Lazily builds one DataStore per delegate instance and hands it out as a read-only property on
 * Context. The first getValue call creates the store under a lock, and every later call, from any
 * Context, gets that same cached instance.
 */
package datastore

import android.content.Context
import androidx.annotation.GuardedBy
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

class DataStoreDelegate<T>(
        private val fileName: String,
        private val serializer: Serializer<T>,
        private val corruptionHandler: ReplaceFileCorruptionHandler<T>?,
        private val produceMigrations: (Context) -> List<DataMigration<T>>,
        private val scope: CoroutineScope) : ReadOnlyProperty<Context, DataStore<T>> {

    @GuardedBy("lock")
    @Volatile
    private var cachedStore: DataStore<T>? = null

    private val lock = Any()

    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<T> {
        // Double-checked locking: the volatile read skips the lock once the store exists, and the
        // re-check inside synchronized keeps two racing first callers from creating two stores for
        // one file.
        return cachedStore ?: synchronized(lock) {
            if (cachedStore == null) {
                // The application context is used so that the cached store never holds on to the
                // caller's Context, such as an Activity.
                val applicationContext = thisRef.applicationContext
                cachedStore = DataStoreFactory.create(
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
