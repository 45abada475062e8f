package app.db2

import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

interface Migration {
    fun migrate(db: SupportSQLiteDatabase)

    /**
     * Catches Exception only, not Error. The exception goes to Timber.e with the implementing class
     * name and is not rethrown, so the caller carries on.
     */
    fun performSafely(action: () -> Unit) {
        try {
            action()
        } catch (e: Exception) {
            Timber.e(e, "Couldn't perform upgrade %s", javaClass.canonicalName)
        }
    }
}
