/*
 * Static helpers that turn raw values into display text and back: durations, date strings, file
 * sizes, dp and px sizes, set codes and MD5 hex. Several date methods share one loop that applies
 * each entry of DATE_PATTERNS in order and keeps the first that parses; if none parses, the input
 * is returned uppercased. The download helpers build per-track file names in the app's external
 * music directory and report whether either file exists. Shared state is limited to static
 * formatter instances, and the parse helpers reapply their pattern to parseFormat before every
 * parse.
 */
package app.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Patterns;
import android.util.TypedValue;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.container.TitledItem;
import logging.Logger;
import net.bravatec.livephish.R;

public class FormatUtils {

	public static final String TAG = "q";

	/**
	 * Every pattern loop tries these in this order and stops at the first success, so the
	 * full-date forms win over the bare yyyy, which parses to January 1 of that year.
	 */
	private static String[]				DATE_PATTERNS			= { "MM/dd/y", "MM/dd/yy", "MMM dd, yyyy", "MM-dd-yyyy",
	        "yyyy"																				};
	@SuppressLint("SimpleDateFormat")
	final static SimpleDateFormat		SLASH_DATE_FORMAT		= new SimpleDateFormat("yyyy/MM/dd", Locale.US);
	// SimpleDateFormat may not be thread safe. Synchronize access if using in separate threads.
	private static int					DEFAULT_MODE			= 0;
	private static int					ALT_MODE_ONE			= 1;
	private static int					ALT_MODE_TWO			= 2;
	@SuppressLint("SimpleDateFormat")
	final static SimpleDateFormat		MONTH_DATE_FORMAT		= new SimpleDateFormat("MMM dd, yyyy", Locale.US);
	/**
	 * The empty starting pattern is not used by the parse helpers, since each applies its own
	 * pattern first and leaves that pattern in place afterwards.
	 */
	static SimpleDateFormat				parseFormat				= new SimpleDateFormat("", Locale.US);
	@SuppressLint("SimpleDateFormat")
	static SimpleDateFormat				YEAR_FORMAT				= new SimpleDateFormat("yyyy", Locale.US);

	/**
	 * Formats a duration given in seconds. <br />
	 * Time format in the form <i>h:mm:ss</i>, or <i>m:ss</i> below one hour.
	 * 
	 * @param duration
	 * @return {@link String}
	 */
	public static String formatDuration(long duration) {

		TimeUnit timeInSeconds = TimeUnit.SECONDS;

		// Hours, then minutes, then seconds are taken off in turn: 3725 s gives 1 h with 125 s
		// left, then 2 min with 5 s left, so "1:02:05", while 125 s alone gives "2:05".
		long hours = timeInSeconds.toHours(duration);
		long remainder = duration - TimeUnit.HOURS.toSeconds(hours);
		long minutes = timeInSeconds.toMinutes(remainder);
		remainder = remainder - TimeUnit.MINUTES.toSeconds(minutes);
		long seconds = timeInSeconds.toSeconds(remainder);
		String secondsString = (seconds < 10 ? "0" : "") + seconds;
        // Minutes get a leading zero only when an hour part comes before them.
        return hours > 0 ? String.format(Locale.US, "%d:%s:%s", hours, (minutes >= 10 ? "" : "0") + minutes, secondsString) : String.format(Locale.US, "%d:%s", minutes, secondsString);
	}

	/**
	 * Converts dp to px for runtime UI manipulation
	 */
	public static int dpToPx2(Context context, int dp) {
		if (context == null) {
			Logger.tag(TAG).warn("dpToPx(); context = null");
			return 0;
		}
		int px = 0;
		// applyDimension multiplies by the display density and the cast truncates, so 10 dp at
		// density 2.0 is 20 px and 3 dp at 1.5 is 4 px.
		px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
		return px;
	}

	@SuppressWarnings("unused")
	private static String formatDateTime(Date date) {
		@SuppressLint("SimpleDateFormat")
		DateFormat dateTimeFormat = new SimpleDateFormat("MMM dd, yyyy, hh:mm aa", Locale.US);
		return dateTimeFormat.format(date);
	}

	public static String getSetName(Context context, int setNumber) {

		String setName;
		// Codes 1 to 8, 10 and 13 each map to a string resource; any other code, such as 0 or 9,
		// gives an empty string.
		switch (setNumber) {
			case 10:
				setName = context.getString(R.string.sound_check);
				break;
			case 13:
				setName = context.getString(R.string.filler);
				break;
			case 1:
				setName = context.getString(R.string.set_one);
				break;
			case 2:
				setName = context.getString(R.string.set_two);
				break;
			case 3:
				setName = context.getString(R.string.set_three);
				break;
			case 4:
				setName = context.getString(R.string.encore);
				break;
			case 5:
				setName = context.getString(R.string.first_encore);
				break;
			case 6:
				setName = context.getString(R.string.second_encore);
				break;
			case 7:
				setName = context.getString(R.string.third_encore);
				break;
            case 8:
                setName = context.getString(R.string.set_four);
                break;
			default:
				setName = "";
				break;
		}
		return setName;
	}

	public static String formatDisplayDate(String date) {

		if (TextUtils.isEmpty(date)) {
			return "";
		}

		SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
		Date showDateObject = null;

		// A failed parse moves on to the next pattern, and the break after the try stops at the
		// first success, so "07/04/2019" matches MM/dd/y and prints as "JUL 4, 2019".
		for (String pattern : DATE_PATTERNS) {
			formatter.applyPattern(pattern);

			try {
				showDateObject = formatter.parse(date);
			} catch (Exception e) {
				continue;
			}
			break;
		}

		formatter.applyPattern("MMM d, yyyy");

		if (showDateObject != null) {
			return formatter.format(showDateObject).toUpperCase();
		} else {
			// Text that no pattern can parse is returned as given, only uppercased.
			return date.toUpperCase();
		}
	}

	public static String formatMonthDate(Date date) {
		return date == null ? "" : MONTH_DATE_FORMAT.format(date);
	}

	public static String formatDateStamp(long date) {

		// hh is the 1–12 hour, so noon prints as "12:xx PM".
		SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy hh:mm aa", Locale.US);
		// The stamp is epoch milliseconds shown in the device's default time zone, and uppercasing
		// turns "Jul" into "JUL".
		return formatter.format(new Date(date)).toUpperCase();
	}

	public static String toSlashDate(String date) {

		if (TextUtils.isEmpty(date)) {
			return "";
		}
		SimpleDateFormat formatter = new SimpleDateFormat("MMM d, yyyy", Locale.US);
		Date showDateObject = null;
		for (String pattern : DATE_PATTERNS) {
			formatter.applyPattern(pattern);

			try {
				showDateObject = formatter.parse(date);
			} catch (Exception e) {
				continue;
			}
			break;
		}

		// Parsing works as in formatDisplayDate, but the output pattern is yyyy/MM/dd, so
		// "07/04/2019" becomes "2019/07/04".
		formatter.applyPattern("yyyy/MM/dd");

		if (showDateObject != null)
			return formatter.format(showDateObject).toUpperCase();
		else
			return date.toUpperCase();
	}

	public static String toSlashDateString(Date date) {
		return date != null ? SLASH_DATE_FORMAT.format(date).toUpperCase() : "";
	}

	/**
	 * Converts a list of TitleItems into a list of TitleItems that start with the characters specified in firstLetters.
	 * firstLetters can include a '#' if it needs to filter on numeric titles.
	 */
	public static ArrayList<TitledItem> filterByFirstLetters(String firstLetters, ArrayList<TitledItem> items) {
		LinkedList<TitledItem> filteredList = new LinkedList<TitledItem>();
		if (TextUtils.isEmpty(firstLetters)) {
			// An empty filter returns the caller's own list; every other path returns a new list.
			return items;
		}

		// With '#', titles whose first character is not an ASCII letter are collected first, and
		// the letter pass below appends its matches, so input order holds within each pass but not
		// across them.
		if (firstLetters.contains("#")) {
			for (TitledItem item : items) {
				if (!TextUtils.isEmpty(item.getTitle()) && !item.getTitle().substring(0, 1).matches("^[a-zA-Z]+$")) {
					filteredList.add(item);
				}
			}
		}

		for (TitledItem item : items) {
			// The match is case-sensitive: "a" selects "apple" but not "Apple".
			if (!TextUtils.isEmpty(item.getTitle()) && firstLetters.contains(item.getTitle().subSequence(0, 1))) {
				filteredList.add(item);
			}
		}
		return new ArrayList<TitledItem>(filteredList);
	}

	/**
	 * Recursively determine directory size
	 * 
	 * @param dir
	 * @return long
	 */
	public static long folderSize(File dir) {

		long folderSize = 0;

		for (File file : dir.listFiles()) {
			// Files add their length and directories recurse, so the total covers every nested
			// file.
			folderSize += file.isFile() ? file.length() : folderSize(file);
		}

		return folderSize;
	}

	/**
	 * Extracts the year of a date string, parsed in UTC.
	 */
	public static String formatYearString(String date) {

		if (TextUtils.isEmpty(date)) {
			return "";
		}
		SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
		// Parsing and formatting both use UTC, so the year printed is the year parsed and cannot
		// shift across a year boundary with the device zone.
		formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
		Date showDateObject = null;
		for (String pattern : DATE_PATTERNS) {
			formatter.applyPattern(pattern);

			try {
				showDateObject = formatter.parse(date);
			} catch (Exception e) {
				continue;
			}
			break;
		}

		formatter.applyPattern("yyyy");

		if (showDateObject != null)
			return formatter.format(showDateObject).toUpperCase();
		else
			return date.toUpperCase();
	}

	/**
	 * @return {@link File}
	 */
	public static File getTrackFile(Context context, String trackId) {
		return buildTrackFile(context, trackId, "f");
	}

	private static File buildTrackFile(Context context, String trackId, String fileExt) {
		// A null context or empty track id yields null, which isTrackDownloaded counts as not
		// downloaded.
		if (context == null || TextUtils.isEmpty(trackId)) {
			return null;
		}

		// A track's plain and encoded copies are named after the track id with an "f" or "e"
		// suffix.
		return new File(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC), trackId + fileExt);
	}

	public static File getEncodedTrackFile(Context context, String trackId) {
		return buildTrackFile(context, trackId, "e");
	}

	public static boolean isNumeric(String value) {
		try {
			// Only values that fit in a long, with an optional sign, pass; "12a", "", null and
			// numbers past Long.MAX_VALUE return false.
			Long.parseLong(value);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static String formatYear(Date info) {
		return info == null ? "" : YEAR_FORMAT.format(info);
	}

	/**
	 * 
	 * @param bytes
	 * @param isSI
	 *            : Boolean used to differentiate between 1024 or 1000 conversion
	 * @return
	 */
	public static String formatFileSize(long bytes, boolean isSI) {
		int unit = isSI ? 1000 : 1024;
		// Below one unit the raw byte count is printed, which also keeps exp from being 0 and
		// charAt from reading index -1.
		if (bytes < unit) return bytes + " B";
		// exp is the largest power of the unit not above the size: 1536 bytes with 1024 gives a
		// log ratio near 1.06, exp 1, prefix K and "1.5 KB", and with isSI 1500 gives "1.5 kB".
		int exp = (int) (Math.log(bytes) / Math.log(unit));
		String prefix = (isSI ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + "";
		return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(unit, exp), prefix);
	}

	public static boolean isTrackDownloaded(Context context, String trackId) {
		// The encoded file is checked before the plain one, and either one existing counts as
		// downloaded.
		File trackFile = getEncodedTrackFile(context, trackId);
		if (trackFile != null && trackFile.exists()) {
			return true;
		}
		trackFile = getTrackFile(context, trackId);
		return trackFile != null && trackFile.exists();
	}

	public static boolean isValidEmail(CharSequence target) {
		return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
	}

	public static String md5(String md5) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset, so non-ASCII input is hashed as those
			// bytes.
			md.update(md5.getBytes());

			byte[] digest = md.digest();
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < digest.length; i++) {
				// Masking with 0xFF stops negative bytes from sign-extending, and the padding
				// below keeps each byte at two hex digits, so a successful hash is 32 lowercase
				// characters.
				String byteString = Integer.toHexString(0xFF & digest[i]);
				if (byteString.length() == 1) {
					sb.append('0');
				}
				sb.append(byteString);
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Integer division drops the sub-second part: 1999 ms becomes 1 s and prints as "0:01".
	 */
	public static String formatDurationMillis(long duration) {
		// Convert millis to seconds
		return formatDuration(duration / 1000);
	}

	public static Date parseDate(String date) {
		return parseDateWithPatterns(date, DATE_PATTERNS);
	}

	public static Date parseDateWithPatterns(String date, String[] patterns) {
		if (TextUtils.isEmpty(date)) {
			return null;
		}

		// The first pattern that parses is returned; failures are ignored, and null comes back
		// only for empty input or when every pattern fails.
		for (String pattern : patterns) {
			try {
				parseFormat.applyPattern(pattern);
				return parseFormat.parse(date);
			} catch (Exception ignore) {}
		}

		return null;
	}

	public static Date parseDateWithPattern(String date, String pattern) {
		if (TextUtils.isEmpty(date)) {
			return null;
		}

		try {
			// Any error, including a bad pattern rejected by applyPattern, returns null.
			parseFormat.applyPattern(pattern);
			return parseFormat.parse(date);
		} catch (Exception ignore) {
			return null;
		}
	}

	public static Date parseShortDate(String date) {
		return parseDateWithPattern(date, "MM/dd/yy");
	}

	/**
	 * Shifts a date by the raw offset difference between the default time zone and the given one
	 * ("ET" or empty means EST).
	 */
	private static Date adjustToTimeZone(Date date, String tz) {
		if (date == null) {
			return null;
		}
		TimeZone timezone = TimeZone.getTimeZone(TextUtils.isEmpty(tz) || tz.equals("ET") ? "EST" : tz);
		// Raw offsets ignore daylight saving: with a UTC default zone and EST at minus five hours,
		// the offset is plus five hours, so 12:00 becomes 17:00.
		long offset = TimeZone.getDefault().getRawOffset() - timezone.getRawOffset();
		return new Date(date.getTime() + offset);
	}

	public static int pxToDp(Context context, int px) {
		// densityDpi divided by 160 gives the density scale, so at 480 dpi 90 px becomes 30 dp,
		// and the cast truncates any fraction.
		return (int) (px / (context.getResources().getDisplayMetrics().densityDpi / 160.0F));
	}
}
