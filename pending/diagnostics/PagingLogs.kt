/*
 * Builds a log message lazily, adds mediator load states when present, then appends a closing
 * marker and strips margins.
 */
package diagnostics

import androidx.annotation.RestrictTo
import androidx.paging.LoadStates

@RestrictTo(RestrictTo.Scope.LIBRARY)
object PagingLogs {
    fun buildLogMessage(mediatorStates: LoadStates?, log: () -> String): String {
        var message = log()

        if (mediatorStates != null) {
            message += "|   mediatorLoadStates: $mediatorStates\n"
        }
        message += "|)"

        // trimMargin drops leading blanks up to each line's '|' prefix, so '|)' on its own line
        // becomes ')'.
        return message.trimMargin()
    }
}
