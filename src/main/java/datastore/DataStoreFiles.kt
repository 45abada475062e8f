/*
 * Resolves a named DataStore file inside a datastore subfolder of the application's files
 * directory.
 */
package datastore

import android.content.Context
import java.io.File

fun Context.dataStoreFile(fileName: String): File {
    val datastoreDir = applicationContext.filesDir
    return File(datastoreDir, "datastore/$fileName")
}
