/*
 * A BitmapDrawable built with the context's resources; setResult puts a bitmap result into the
 * view wrapped in one, or a drawable result directly, preferring the bitmap and leaving the view
 * unchanged if neither is present.
 */
package com.salesforce.marketingcloud.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

public final class ImageDrawable extends BitmapDrawable {

    public ImageDrawable(Context context, Bitmap bitmap) {
        super(context.getResources(), bitmap);
    }

    static void setResult(ImageView imageView, Context context, RequestHandler.Result result) {
        if (result.hasBitmap()) {
            Bitmap bitmap = result.getBitmap();
            imageView.setImageDrawable(new ImageDrawable(context, bitmap));
        } else if (result.hasDrawable()) {
            imageView.setImageDrawable(result.getDrawable());
        }
    }

}
