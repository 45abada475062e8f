/*
 * Reports storage state; the download factory chooses its cache directory and download
 * requirements from these answers.
 */
package app.download2

import java.io.File

interface StorageHolder {
    fun isExternalStorageEnabled(): Boolean

    fun getPrimaryDownloadDir(): File

    fun getFallbackDownloadDir(): File

    fun getStorageDirs(): MutableList<File>

    fun isStorageMounted(): Boolean

    fun isSelectedDirectory(file: File): Boolean
}
