package diagnostics

import n.a1_2
import p5.x0_2

@a1_2(a1_2.a_2.LIBRARY)
object PagingLogs {
    fun buildLogMessage(mediatorStates: x0_2?, log: () -> String): String {
        var message = log()

        if (mediatorStates != null) {
            message += "|   mediatorLoadStates: $mediatorStates\n"
        }
        // Becomes a closing ")" after trimMargin drops the leading "|".
        message += "|)"

        // Strips leading whitespace and "|" from each line, so log() should use that margin.
        return message.trimMargin()
    }
}
