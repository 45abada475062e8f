package app.cast2;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RecentlyNonNull;

import java.util.Locale;

import app.connection.Preconditions;
import sdk.KeepForSdk;

@KeepForSdk
public class TaggedLogger {

    private String tagPrefix;
    @RecentlyNonNull
    protected final String tag;
    private final boolean tagShortEnough;

    private boolean forceLogging;

    /**
     * Constructs a {@link TaggedLogger} with the specified {@code tag}, which will be used in logging. Debug messages
     * are only logged for tags of at most 23 characters, unless logging is forced.
     *
     * @param tag the tag that will be used in logging.
     */
    @KeepForSdk
    public TaggedLogger(@RecentlyNonNull String tag) {
        Preconditions.checkNotEmpty(tag, "The log tag cannot be null or empty.");
        this.tag = tag;
        // Tags longer than 23 characters are never passed to Log.isLoggable, so their debug output
        // appears only when logging is forced.
        tagShortEnough = tag.length() <= 23;
        forceLogging = false;
    }

    @KeepForSdk
    public void debug(@RecentlyNonNull String format, @RecentlyNonNull Object... args) {
        if (!isLoggable()) {
            return;
        }
        Log.d(tag, format(format, args));
    }

    @KeepForSdk
    public void debug(@RecentlyNonNull Throwable t, @RecentlyNonNull String format, @RecentlyNonNull Object... args) {
        if (!isLoggable()) {
            return;
        }
        Log.d(tag, format(format, args), t);
    }

    @KeepForSdk
    public void error(@RecentlyNonNull String format, @RecentlyNonNull Object... args) {
        Log.e(tag, format(format, args));
    }

    @KeepForSdk
    public void error(@RecentlyNonNull Throwable t, @RecentlyNonNull String format, @RecentlyNonNull Object... args) {
        Log.e(tag, format(format, args), t);
    }

    @KeepForSdk
    public void info(@RecentlyNonNull String format, @RecentlyNonNull Object... args) {
        Log.i(tag, format(format, args));
    }

    @KeepForSdk
    public void info(@RecentlyNonNull Throwable t, @RecentlyNonNull String format, @RecentlyNonNull Object... args) {
        Log.i(tag, format(format, args), t);
    }

    @KeepForSdk
    public void verbose(@RecentlyNonNull String format, @RecentlyNonNull Object... args) {
    }

    @KeepForSdk
    public void warn(@RecentlyNonNull String format, @RecentlyNonNull Object... args) {
        Log.w(tag, format(format, args));
    }

    @KeepForSdk
    public void warn(@RecentlyNonNull Throwable t, @RecentlyNonNull String format, @RecentlyNonNull Object... args) {
        Log.w(tag, format(format, args), t);
    }

    @RecentlyNonNull
    protected final String format(@RecentlyNonNull String format, @RecentlyNonNull Object... args) {
        // Without arguments the message is used verbatim, so a literal percent sign is safe. For
        // example, "100% done" logs as written instead of failing in String.format.
        if (args.length != 0) {
            format = String.format(Locale.ROOT, format, args);
        }
        // With no prefix set, the message is returned unchanged.
        if (TextUtils.isEmpty(tagPrefix)) {
            return format;
        }
        String tagPrefix = String.valueOf(this.tagPrefix);
        String format2 = String.valueOf(format);
        // An empty message yields just the prefix on its own.
        return format2.length() != 0 ? tagPrefix.concat(format2) : new String(tagPrefix);
    }

    /**
     * Forces all messages to be logged, regardless of tag length or logging level. The argument is ignored.
     *
     * @param shouldForceLogging ignored.
     */
    public final void setForceLogging(boolean shouldForceLogging) {
        forceLogging = true;
    }

    /**
     * Sets the prefix used for log messages as "[prefix] "; an empty prefix clears it.
     *
     * @param prefix the prefix.
     */
    public final void setTagPrefix(@RecentlyNonNull String prefix) {
        tagPrefix = !TextUtils.isEmpty(prefix) ? String.format("[%s] ", new Object[]{prefix}) : null;
    }

    /**
     * Returns true when logging is forced. Otherwise the tag must be short enough and
     * Log.isLoggable must report level 3 (Log.DEBUG) for it.
     */
    public final boolean isLoggable() {
        boolean forced = forceLogging;
        if (!forced) {
            forced = true;
            if (!(tagShortEnough)) {
                return false;
            }
            if (!(Log.isLoggable(tag, 3))) {
                return false;
            }
        }
        return forced;
    }
}
