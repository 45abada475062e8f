/*
 * Places downloads in a folder under the app's first external music directory. The primary and
 * fallback directories are the same folder, which is created on first request. Mounted status and
 * directory selection are both judged from that folder.
 */
package app.playback7

import android.content.Context
import android.os.Environment
import androidx.core.content.ContextCompat
import app.download2.StorageHolder
import java.io.File

class DownloadStorage(private val context: Context): StorageHolder {
    override fun isExternalStorageEnabled(): Boolean = true

    override fun getPrimaryDownloadDir(): File {
        return getFallbackDownloadDir()
    }

    override fun getFallbackDownloadDir(): File {
        // Index 0 is the primary external storage volume; later entries are secondary volumes.
        val musicDir = ContextCompat.getExternalFilesDirs(context, Environment.DIRECTORY_MUSIC)[0]

        val userDir = File(musicDir, FOLDER_NAME)
        if (!userDir.exists()) {
            userDir.mkdir()
        }

        return userDir
    }

    override fun getStorageDirs(): MutableList<File> {
        val musicDirs = ContextCompat.getExternalFilesDirs(context, Environment.DIRECTORY_MUSIC)
        return musicDirs.toList().filterNotNull().toMutableList()
    }

    override fun isStorageMounted(): Boolean {
        return getPrimaryDownloadDir().exists()
    }

    override fun isSelectedDirectory(directory: File): Boolean {
        val selectedDir = getFallbackDownloadDir()
        // True when the given path is a prefix of the download folder, e.g. /x/Music matches
        // /x/Music/download.
        val containsOverride = selectedDir.path.startsWith(directory.path)
        return containsOverride
    }

    companion object {
        const val FOLDER_NAME = "download"
    }
}
