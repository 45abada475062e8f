/*
 * Text view that applies a typeface named by the custom font_name XML attribute outside the layout
 * editor.
 */
package net.bravatec.livephish.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import logging.Logger;

import app.common.TypefaceCache;

public class FontTextView extends TextView {
    String fontName;

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.fontName = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "font_name");
        applyFont(context);
    }

    private void applyFont(Context context) {
        if (!isInEditMode()) {
            try {
                // Drops the leading character of the attribute's resource reference, leaving the
                // numeric id of the string resource that names the font.
                String fontId = fontName.substring(1);
                Typeface typeface = TypefaceCache.loadTypeface(context, getResources().getString(Integer.valueOf(fontId)));
                setTypeface(typeface);
            } catch (Exception e) {
                // Failures are logged with the attribute value and the view id rather than thrown,
                // and the default typeface stays.
                Logger.error("Error while applying font %s to view with id %d", fontName, getId());
            }
        }
    }
}
