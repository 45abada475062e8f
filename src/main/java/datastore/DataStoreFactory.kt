/*
 * Builds a DataStoreDelegate with defaults filled in, so that a property can be declared with `by
 * DataStoreFactory.create(...)` by naming only the file and the serializer.
 */
package datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object DataStoreFactory {

    fun <T> create(
            fileName: String,
            serializer: Serializer<T>,
            corruptionHandler: ReplaceFileCorruptionHandler<T>? = null,
            produceMigrations: (Context) -> List<DataMigration<T>> = { emptyList() },
            scope: CoroutineScope = CoroutineScope(Dispatchers.IO.plus(SupervisorJob()))): ReadOnlyProperty<Context, DataStore<T>> {
        return DataStoreDelegate(
                fileName, serializer, corruptionHandler, produceMigrations, scope
        )
    }

}
