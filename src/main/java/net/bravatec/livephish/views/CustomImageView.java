/*
 * Image view that loads a remote URL with Glide. It shows a configurable placeholder while
 * loading, on error, and whenever the URL is absent or VolleyHelper has image loading turned off.
 * setImageUrl does a plain load with the default transition; setRoundImageUrl adds the
 * transformation held in requestOptions and a fade-out transition.
 */
package net.bravatec.livephish.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import transitions.Analytics2;

import com.bumptech.glide.Glide;

import common.ImageRequestOptions;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import net.bravatec.livephish.R;
import net.bravatec.livephish.backend.utils.VolleyHelper;

public class CustomImageView extends ImageView {
    private ImageRequestOptions requestOptions;
    private int placeholderResId;
    private String imageUrl;

    public CustomImageView(Context context) {
        this(context, null);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.placeholderResId = R.drawable.placeholder_square;
        this.requestOptions = new ImageRequestOptions();
    }

    public void setDefaultImageResId(int resId) {
        this.placeholderResId = resId;
        // Besides swapping the placeholder, this makes the background transparent, so a custom
        // placeholder is not drawn over a colored background.
        setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    public void setImageUrl(String url) {
        if ((url == null) || !VolleyHelper.isImagesLoadingEnabled()) {
            // Clearing any pending Glide request stops an earlier load from finishing later and
            // replacing the placeholder.
            Glide.with(getContext()).clear(this);
            setImageResource(placeholderResId);
        } else {
            this.imageUrl = url;
            try {
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(placeholderResId)
                        .error(placeholderResId);

                Glide.with(getContext())
                     .load(imageUrl)
                     .apply(options)
                     .transition(Analytics2.defaultTransition())
                     .into(this);
            } catch (Exception e) {
                // If building or starting the request throws, the stack trace is printed and the
                // placeholder is shown instead.
                e.printStackTrace();
                setImageResource(placeholderResId);
            }
        }
    }

    public void setRoundImageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            // A zero id means there is no placeholder, so the view then keeps whatever image it
            // already shows.
            if (placeholderResId != 0) {
                setImageResource(placeholderResId);
            }
            return;
        }
        imageUrl = url;

        if (TextUtils.isEmpty(imageUrl) || !VolleyHelper.isImagesLoadingEnabled()) {
            setImageResource(placeholderResId);
        } else {
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(placeholderResId)
                    .error(placeholderResId)
                    .transform(requestOptions);

            Glide.with(getContext())
                 .load(imageUrl)
                 .transition(Analytics2.fadeTransition(R.anim.fade_out))
                 .apply(options)
                 .into(this);
        }
    }
}
