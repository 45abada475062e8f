/*
 * Exposes a bitmap resource as a BitmapDrawable resource. Each get() builds a new BitmapDrawable
 * from the held Resources and the wrapped bitmap. Recycling, size reporting and initialization are
 * all passed on to the wrapped bitmap resource, so that resource keeps owning the bitmap's
 * lifetime.
 */
package app.decode;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;
import pool.BitmapPool;
import resource.Initializable;
import resource.Resource;
import util.Preconditions;

public final class BitmapDrawableResource implements Resource<BitmapDrawable>, Initializable {
  private final Resources resources;
  private final Resource<Bitmap> bitmapResource;

  /**
   * Takes the bitmap pool from Glide's shared instance for the context. The cast is sound because
   * createResource returns either null or a BitmapDrawableResource.
   */
  @Deprecated
  public static BitmapDrawableResource obtain(Context context, Bitmap bitmap) {
    return (BitmapDrawableResource) createResource(context.getResources(),
        BitmapResource.obtain(bitmap, com.bumptech.glide.Glide.get(context).getBitmapPool()));
  }

  @Deprecated
  public static BitmapDrawableResource obtainWithPool(Resources resources, BitmapPool bitmapPool,
      Bitmap bitmap) {
    return (BitmapDrawableResource) createResource(resources, BitmapResource.obtain(bitmap, bitmapPool));
  }

  @Nullable
  public static Resource<BitmapDrawable> createResource(@NonNull Resources resources,
      @Nullable Resource<Bitmap> bitmapResource) {
    // A null bitmap resource gives null rather than a wrapper, so callers can pass a failed bitmap
    // result straight through.
    return bitmapResource == null ? null : new BitmapDrawableResource(resources, bitmapResource);
  }

  private BitmapDrawableResource(@NonNull Resources resources,
      @NonNull Resource<Bitmap> bitmapResource) {
    this.resources = Preconditions.checkNotNull(resources);
    this.bitmapResource = Preconditions.checkNotNull(bitmapResource);
  }

  @Override
  public void recycle() {
    bitmapResource.recycle();
  }

  @NonNull
  @Override
  public Class<BitmapDrawable> getResourceClass() {
    return BitmapDrawable.class;
  }

  @NonNull
  @Override
  public BitmapDrawable get() {
    // A new drawable is made on each call, and all of them share the one wrapped bitmap. Recycling
    // this resource therefore affects every drawable already handed out.
    return new BitmapDrawable(resources, bitmapResource.get());
  }

  @Override
  public int getSize() {
    return bitmapResource.getSize();
  }

  @Override
  public void initialize() {
    Resource<Bitmap> toInitialize = bitmapResource;
    // Only bitmap resources that implement Initializable are initialized; any other kind is left
    // as is.
    if (toInitialize instanceof Initializable) {
      ((Initializable) toInitialize).initialize();
    }
  }
}
