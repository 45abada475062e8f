/*
 * Caches font assets in a static map keyed by asset path, so later requests reuse the same
 * Typeface; the bold and book helpers read their paths from string resources.
 */
package app.common;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

import net.bravatec.livephish.R;

public final class TypefaceCache {

	private static Map<String, Typeface> typefaces = new HashMap<>();

	public static Typeface getBoldTypeface(Context context) {
		return loadTypeface(context, context.getString(R.string.futura_bold));
	}

	public static Typeface getBookTypeface(Context context) {
		return loadTypeface(context, context.getString(R.string.futura_book));
	}

	/**
	 * Loads a typeface from the assets, caching it by its asset path.
	 */
	public static Typeface loadTypeface(Context context, String path) {

		// The first request for a path creates the typeface from assets, and later ones, even with
		// another context, return that same instance.
		if (!typefaces.containsKey(path)) {
			Typeface typeface = Typeface.createFromAsset(context.getAssets(), path);
			typefaces.put(path, typeface);
		}

		return typefaces.get(path);
	}
}
