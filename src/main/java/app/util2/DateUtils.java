/*
 * Converts between Date values and display or exchange strings with SimpleDateFormat, always in
 * Locale.US. Parsing mostly goes through parseWithPatterns, which tries the DATE_PATTERNS entries
 * in order in the default, Montreal or UTC zone and returns the first match. Formatting uses the
 * default zone unless formatDateInZone is given a zone. Every method builds its own formatter, so
 * no formatter instance is shared between calls or threads. On null or empty input, methods return
 * "", null or the input unchanged, depending on the method.
 */
package app.util2;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import androidx.annotation.Nullable;
import logging.Logger;

/**
 * Parsing and formatting helpers for dates held as Date or String. Every formatter uses Locale.US,
 * so output does not follow the device language.
 */
public class DateUtils {

    /**
     * Used only by parseDateMontreal. formatYearOf parses in this zone but prints the year in the
     * default zone, so the two can disagree near New Year: "2020-01-01T00:30:00" is 05:30 UTC,
     * which prints "2019" on a device set to Los Angeles time.
     */
    private static final String MONTREAL_TIME_ZONE = "America/Montreal";
    private static final String UTC_TIME_ZONE = "UTC";

    /**
     * Throwing here, not just hiding the constructor, also blocks creating an instance through
     * reflection.
     */
    private DateUtils() {
        throw new IllegalStateException("You mustn't create instance of this class");
    }

    // Tried in order when parsing; the first pattern that parses wins.
    static String[] DATE_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", // 2019-02-07T10:00:00-05:00
            "yyyy-MM-dd'T'HH:mm:ssX", // 2019-02-07T10:00:00-05
            "yyyy-MM-dd'T'HH:mm:ss'Z'", // 2020-05-14T00:00:00Z
            "yyyy-MM-dd'T'HH:mm:ss", // 2022-02-07T10:00:00
            "MM/dd/yyyy hh:mm:ss a",
            "MM/dd/yyyy HH:mm:ss",
            "MM/dd/yyyy hh:mm a",
            "MM/dd/yyyy HH:mm",
            "MMM dd, yyyy",
            "MM/dd/y",
            "MM/dd/yy",
            "MMM dd, yyyy",
            "MM-dd-yyyy HH:mm:ss",
            "HH:mm:ss",
            "MM-dd-yyyy",
            "yyyy",
    };
    /**
     * A fresh instance per call, because SimpleDateFormat keeps mutable parse state and is not
     * thread-safe.
     */
    private static SimpleDateFormat createMonthDayYearFormat() {
        return new SimpleDateFormat("MMM d, yyyy", Locale.US);
    }

    private static SimpleDateFormat createDateTimeFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    }

    @Nullable
    public static String toDateTimeString(@Nullable Date date) {
        // Null gives null here, whereas formatMonthDayYear and formatDate give "" for null.
        if (date == null) return null;
        return createDateTimeFormat().format(date);
    }

    /**
     * Runs its own loop over DATE_PATTERNS in the default zone and prints as "MMM d, yyyy". For
     * "02/07/2019 10:00", the ISO patterns fail at the first '/'. The three longer slash patterns
     * fail at end of text, and "MM/dd/yyyy HH:mm" gives "Feb 7, 2019". Input that no pattern
     * parses comes back unchanged.
     */
    public static String reformatDate(String originalDate) {
        if (TextUtils.isEmpty(originalDate)) {
            return "";
        }
        // This starting pattern is replaced by the first applyPattern in the loop and is never
        // used for parsing.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        Date date = null;
        for (String pattern : DATE_PATTERNS)
        {
            sdf.applyPattern(pattern);
            try {
                date = sdf.parse(originalDate);
                // parse(String) throws on failure rather than returning null, so this breaks at
                // the first pattern that parses. parse needs only a prefix of the text to match
                // and ignores the rest, so earlier, longer patterns must come before shorter ones.
                if (date != null) break;
            }
            catch (ParseException ignored) {}
        }
        // The same formatter is reused for output, so it keeps the default zone.
        sdf.applyPattern("MMM d, yyyy");

        return (date != null) ? sdf.format(date) : originalDate;
    }

    public static String formatMonthDayYear(Date date) {
        if (date == null) return "";

        return createMonthDayYearFormat().format(date);
    }

    /**
     * Accepts only text like "Feb 7, 2019" and turns it into "2019/02/07". Unlike reformatDate, it
     * returns "" rather than the input when parsing fails.
     */
    public static String formatSlashDate(String originalDate) {
        if (TextUtils.isEmpty(originalDate)) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("MMM d, yyyy", Locale.US);
        Date date;
        try {
            date = sdf.parse(originalDate);
        } catch (ParseException parseException) {
            return "";
        }

        sdf.applyPattern("yyyy/MM/dd");

        return (date != null) ? sdf.format(date) : originalDate;
    }

    public static String formatDateString(String date) {

        // parseDate gives null when no pattern matches, and formatDateInZone turns that into "".
        return formatDateInZone(parseDate(date), null);
    }

    public static String formatDate(Date date) {

        return formatDateInZone(date, null);
    }

    /**
     * A null zone leaves the default zone. TimeZone.getTimeZone returns GMT for an ID it does not
     * recognise, so a mistyped ID formats in GMT with no error.
     */
    public static String formatDateInZone(Date date, String timeZoneId) {
        if (date == null) return "";
        DateFormat dateFormatter = new SimpleDateFormat("MMM d, yyyy, h:mm aa", Locale.US);
        if (timeZoneId != null) {
            dateFormatter.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        }
        return dateFormatter.format(date);
    }

    public static String formatDateWithPattern(Date date, String pattern) {
        // The formatter is built before the null check, so an invalid pattern throws
        // IllegalArgumentException even when date is null.
        DateFormat dateFormatter = new SimpleDateFormat(pattern, Locale.US);
        if (date == null) return StringUtils.EMPTY;
        return dateFormatter.format(date);
    }

    public static String formatIso8601(Date date) {
        // Prints in the default zone with a colon offset, such as "2019-02-07T10:00:00.000-05:00",
        // or "Z" when the offset is zero. That output matches the first DATE_PATTERNS entry, so
        // parseDate can read it back.
        return formatDateWithPattern(date, "yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
    }

    public static String formatTimeOfDay(Date date) {
        if (date == null) return "";

        // "hh" pads to two digits on a 12-hour clock, for example "09:05 AM".
        return new SimpleDateFormat("hh:mm aa", Locale.US)
            .format(date);
    }

    /**
     * Day and month names are matched in English, not the device language. Empty or unparseable
     * input gives 0, the same value as the epoch itself.
     */
    public static long parseHttpDateMillis(String httpDateString) {
        if (TextUtils.isEmpty(httpDateString)) return 0;
        DateFormat dateFormatter =
                new SimpleDateFormat("EE, dd MMM yyyy HH:mm:ss ZZZZ", Locale.US);
        Date serverDate = null;
        try {
            serverDate = dateFormatter.parse(httpDateString);
        } catch (Exception ignored) {}
        return (serverDate != null) ? serverDate.getTime() : 0;
    }

    /**
     * Reads "MM/dd/yyyy hh:mm" and keeps only the clock part without padding or AM/PM: "02/07/2019
     * 10:30" gives "10:30". Unparseable input is returned as is.
     */
    public static String reformatTime(String originalDate) {
        if (TextUtils.isEmpty(originalDate)) {
            return "";
        }
        // Overwritten by the next line before any parse.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        sdf.applyPattern("MM/dd/yyyy hh:mm");
        Date date = null;
        try {
            date = sdf.parse(originalDate);
        } catch (ParseException ignored) {}

        sdf.applyPattern("h:mm");

        return (date != null) ? sdf.format(date) : originalDate;
    }

    /**
     * A null check only; empty text reaches parseDateMontreal, which returns null, so the result
     * is still "".
     */
    public static String formatYearOf(String originalDate) {
        if (originalDate == null) {
            return "";
        }

        Date date = parseDateMontreal(originalDate);
        return (date != null) ? createYearFormat().format(date) : "";
    }

    public static String formatYear(Date date) {
        if (date == null) {
            return "";
        }

        return createYearFormat().format(date);
    }

    public static boolean isInFuture(Date date) {
        // Strictly later than now; null and the current millisecond both give false.
        return date != null && date.getTime() > System.currentTimeMillis();
    }

    private static SimpleDateFormat createYearFormat() {
        return new SimpleDateFormat("yyyy", Locale.US);
    }

    /**
     * Reads the format that toDateTimeString writes. isBlank trims first, so whitespace-only input
     * returns null without a parse. A failed parse is logged through Logger.i and also gives null.
     */
    @Nullable
    public static Date parseDateTime(String originalDate) {
        if (StringUtils.isBlank(originalDate)) return null;

        Date result = null;
        try {
            result = createDateTimeFormat().parse(originalDate);
        } catch (ParseException e) {
            Logger.i(e);
        }

        return result;
    }

    public static Date parseDate(String originalDate) {
        return parseDateWithPatterns(originalDate, DATE_PATTERNS);
    }

    public static Date parseDateMontreal(String originalDate) {
        return parseWithPatterns(originalDate, DATE_PATTERNS, MONTREAL_TIME_ZONE);
    }

    @Nullable
    public static Date parseDateUtc(@Nullable String originalDate) {
        // Patterns without an offset read the text as UTC; patterns with X take the offset written
        // in the text instead.
        return parseWithPatterns(originalDate, DATE_PATTERNS, UTC_TIME_ZONE);
    }

    public static String formatTimestamp(@NonNull Context context, long timestamp) {
        // Only the 12- or 24-hour choice follows the device setting. Month names stay English and
        // the zone stays the default.
        boolean is24Hour = android.text.format.DateFormat.is24HourFormat(context);
        final String pattern;
        if (is24Hour) {
            pattern = "MMM d, yyyy, H:mm:ss";
        } else {
            pattern = "MMM d, yyyy, h:mm:ss a";
        }
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.US);
        return formatter.format(new Date(timestamp));
    }

    public static Date parseDateWithPatterns(String originalDate, String[] patterns) {
        return parseWithPatterns(originalDate, patterns, null);
    }
    /**
     * One formatter is reused for every pattern. The zone is set once before the loop because
     * applyPattern changes only the pattern, not the zone. break is reached only when parse does
     * not throw; if every pattern fails, result stays null.
     */
    private static Date parseWithPatterns(String originalDate, String[] patterns, String timeZone) {
        if (TextUtils.isEmpty(originalDate)) return null;
        Date result = null;
        SimpleDateFormat sdf = new SimpleDateFormat("", Locale.US);
        if (timeZone != null) {
            sdf.setTimeZone(TimeZone.getTimeZone(timeZone));
        }

        for (String pattern : patterns)
            try {
                sdf.applyPattern(pattern);
                result = sdf.parse(originalDate);
                break;
            } catch (ParseException ignored) {}

        return result;
    }
}
