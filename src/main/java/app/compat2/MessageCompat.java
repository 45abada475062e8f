/*
 * Reads and sets the asynchronous flag of an android.os.Message through the MessageApi22 holder,
 * which calls the Message methods added in API 22. Neither public method checks the running
 * version, and the NewApi lint warning is suppressed, so callers must already be on API 22 or
 * later.
 */
package app.compat2;

import android.annotation.SuppressLint;
import android.os.Message;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public final class MessageCompat {
    private static boolean sTryIsAsynchronous = true;
    private static boolean sTrySetAsynchronous = true;

    private MessageCompat() {
    }

    @RequiresApi(22)
    static class MessageApi22 {
        private MessageApi22() {
        }

        @DoNotInline
        static boolean isAsynchronousApi22(Message message) {
            return message.isAsynchronous();
        }

        @DoNotInline
        static void setAsynchronousApi22(Message message, boolean async) {
            message.setAsynchronous(async);
        }
    }

    @SuppressLint({"NewApi"})
    public static boolean isAsynchronous(@NonNull Message message) {
        return MessageApi22.isAsynchronousApi22(message);
    }

    @SuppressLint({"NewApi"})
    public static void setAsynchronous(@NonNull Message message, boolean async) {
        MessageApi22.setAsynchronousApi22(message, async);
    }
}
