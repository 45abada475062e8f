/*
 * Static string helpers for blank tests, joining lists and writing durations. isBlank is the
 * shared test behind emptyIfBlank, nullIfBlank and the two join methods.
 */
package app.util2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/** Collection of useful String utilities. */
public final class StringUtils
{
    public static final String INSTANTIATION_MESSAGE = "You mustn't create instance of this class";
    public static final String EMPTY = "";

    private StringUtils() {
        throw new IllegalStateException(INSTANTIATION_MESSAGE);
    }

    /**
     * Locale.ENGLISH fixes digits and separators: format("%.1f", 1.5) gives "1.5" even where the
     * device locale uses a decimal comma.
     */
    public static String format(String format, Object... args) {
        return String.format(Locale.ENGLISH, format, args);
    }

    public static String emptyIfBlank(String string) {
        return (isBlank(string)) ? "" : string;
    }

    /** Null for a null, empty or whitespace-only string; else the string itself. */
    public static String nullIfBlank(String string) {
        return isBlank(string) ? null : string;
    }

    /**
     * Null, empty and whitespace-only all count as blank, because the string is trimmed before the
     * emptiness check.
     */
    public static boolean isBlank(String string) {
        if (string != null) string = string.trim();
        return TextUtils.isEmpty(string);
    }

    /**
     * Null, empty and whitespace-only items are dropped, and kept items are joined untrimmed:
     * ["a", " ", null, "b"] with ", " gives "a, b". An empty list gives "", and a null list throws
     * NullPointerException at stream().
     */
    public static String joinNonBlank(List<String> list, @NonNull String delimiter) {
        return list.stream()
            .filter(StringUtils::isNotBlank)
            .collect(Collectors.joining(delimiter));
    }

    private static boolean isNotBlank(String string) {
        return !isBlank(string);
    }

    public static String joinWithComma(List<String> list) {
        return joinNonBlank(list, ", ");
    }

    public static String formatDurationMillis(long durationMillis) {
        // Integer division truncates, so 1999 ms is shown as 0:01.
        return formatDurationSeconds(durationMillis / 1000);
    }

    /**
     * For 3725 seconds: hours is 1, which leaves 125 seconds, then minutes is 2 and seconds is 5,
     * giving "1:02:05". For 65 seconds there are no hours and minutes is not padded, giving
     * "1:05".
     */
    public static String formatDurationSeconds(long durationSeconds) {
        long hours = TimeUnit.SECONDS.toHours(durationSeconds);
        durationSeconds -= TimeUnit.HOURS.toSeconds(hours);
        long minutes = TimeUnit.SECONDS.toMinutes(durationSeconds);
        durationSeconds -= TimeUnit.MINUTES.toSeconds(minutes);
        long seconds = TimeUnit.SECONDS.toSeconds(durationSeconds);

        StringBuilder durationStrBuilder = new StringBuilder();

        String secondsFormatted = (seconds < 10 ? "0" : "") + seconds;
        if (hours > 0) {
            String minutesFormatted = (minutes < 10 ? "0" : "") + minutes;
            durationStrBuilder.append(hours)
                    .append(":")
                    .append(minutesFormatted)
                    .append(":")
                    .append(secondsFormatted);
        } else {
            durationStrBuilder.append(minutes)
                    .append(":")
                    .append(secondsFormatted);
        }

        return durationStrBuilder.toString();
    }
}
