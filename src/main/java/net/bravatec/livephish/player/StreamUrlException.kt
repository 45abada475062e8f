/*
 * Runtime exception carrying a message; its factory takes the message from the connection_error
 * string resource of the given context.
 */
package net.bravatec.livephish.player

import android.content.Context
import net.bravatec.livephish.R

public class StreamUrlException(msg: String) : RuntimeException(msg) {
    public companion object {

        @JvmStatic
        public fun connectionError(context: Context): StreamUrlException {
            return StreamUrlException(context.getString(R.string.connection_error))
        }
    }
}
