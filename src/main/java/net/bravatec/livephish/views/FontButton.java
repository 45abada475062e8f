/*
 * Button that sets its typeface from the custom font_name XML attribute, skipped in the layout
 * editor.
 */
package net.bravatec.livephish.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import app.common.TypefaceCache;

public class FontButton extends Button {
    String fontName;

    public FontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.fontName = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "font_name");
        applyFont(context);
    }

    private void applyFont(Context context) {
        if (!isInEditMode()) {
            try {
                // The attribute holds a resource reference written as '@' plus a decimal id.
                // Dropping the first character and parsing the rest gives the string resource that
                // names the font, and any failure leaves the default typeface.
                Typeface typeface = TypefaceCache.loadTypeface(context, getResources().getString(Integer.valueOf(fontName.substring(1))));
                setTypeface(typeface);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
