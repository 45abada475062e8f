package state

import android.os.Bundle

/** Keeps a screen's state across its recreation. */
interface StateSaver {
    fun save(outState: Bundle)
    fun restore(savedState: Bundle)
}
