package common;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * The bitmap transformation of round images: crops the image to a circle.
 */
public class ImageRequestOptions extends CircleCrop {
}
