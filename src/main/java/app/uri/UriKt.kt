/*
 * Converts between Android Uri, File and String. toFile accepts only a file-scheme Uri with a
 * non-null path and otherwise throws IllegalArgumentException.
 */
package app.uri

import android.net.Uri
import java.io.File

fun Uri.toFile(): File {
    require(scheme == "file") { "Uri lacks 'file' scheme: $this" }
    val path = requireNotNull(path) { "Uri path is null: $this" }
    return File(path)
}

fun File.toUri(): Uri = Uri.fromFile(this)

fun String.parseUri(): Uri = Uri.parse(this)
