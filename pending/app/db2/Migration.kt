package app.db2

import b7.f_2
import ce0.b_2

interface Migration {
    fun migrate(db: f_2)

    /**
     * Catches Exception only, not Error. The exception goes to b_2.a.f with the implementing class
     * name and is not rethrown, so the caller carries on.
     */
    fun runSafely(action: () -> Unit) {
        try {
            action()
        } catch (e: Exception) {
            b_2.a.f(e, "Couldn't perform upgrade %s", javaClass.canonicalName)
        }
    }
}
