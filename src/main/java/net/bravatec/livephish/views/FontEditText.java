/*
 * Editable text field that takes its typeface from the custom font_name XML attribute when not in
 * the layout editor.
 */
package net.bravatec.livephish.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.common.TypefaceCache;

public class FontEditText extends AppCompatEditText {
    String fontName;

    public FontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.fontName = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "font_name");
        applyFont(context);
    }

    private void applyFont(Context context) {
        if (!isInEditMode()) {
            try {
                // Strips the leading character of the reference and parses the rest as the id of a
                // string resource holding the font name; a failure keeps the default typeface.
                Typeface typeface = TypefaceCache.loadTypeface(context, getResources().getString(Integer.parseInt(fontName.substring(1))));
                setTypeface(typeface);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This runs even when the font fails to load, so the cursor is always shown at run
            // time.
            setCursorVisible(true);
        }
    }
}
