/*
 * Runs a block on a new Editor, then saves with a synchronous commit if asked, or otherwise with
 * an asynchronous apply.
 */
package app.android.ext

import android.annotation.SuppressLint
import android.content.SharedPreferences

/**
 * Convenience method for editing preferences.
 */
@SuppressLint("ApplySharedPref")
inline fun SharedPreferences.editPreferences(commit : Boolean = false, action: SharedPreferences.Editor.() -> Unit) {
    edit().apply {
        action()
        if (commit) commit() else apply()
    }
}
