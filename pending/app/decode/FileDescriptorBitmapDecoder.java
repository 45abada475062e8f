/*
 * Decodes a ParcelFileDescriptor into a bitmap resource by delegating to a Downsampler. It first
 * checks whether the Downsampler accepts the source, and on Huawei and Honor devices it also
 * applies a file-size ceiling.
 */
package app.decode;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.IOException;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import load.Options;
import load.ResourceDecoder;
import resource.Resource;

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public final class FileDescriptorBitmapDecoder implements ResourceDecoder<ParcelFileDescriptor, Bitmap> {
  /**
   * 512 * 1024 * 1024 = 536,870,912 bytes.
   */
  private static final int MAX_BYTES_LIMIT = 512 * 1024 * 1024; //512MB

  private final Downsampler decoder;

  public FileDescriptorBitmapDecoder(Downsampler downsampler) {
    this.decoder = downsampler;
  }

  @Override
  public boolean handles(@NonNull ParcelFileDescriptor source, @NonNull Options options) {
    // The size check runs first, so a source that is too large is rejected before the downsampler
    // is consulted.
    return isSizeSafe(source) && decoder.handles(source);
  }

  private boolean isSizeSafe(@NonNull ParcelFileDescriptor source) {
    // On Huawei and Honor devices, file descriptors larger than 512MB are not decoded.
    String manufacturer = Build.MANUFACTURER;
    if ("HUAWEI".equalsIgnoreCase(manufacturer) || "HONOR".equalsIgnoreCase(manufacturer)) {
      // The limit is inclusive: exactly 536,870,912 bytes passes and one byte more fails.
      // getStatSize returns a negative value when the size is unknown, and such a value also
      // passes.
      return source.getStatSize() <= MAX_BYTES_LIMIT;
    }
    // On other manufacturers the size is not checked.
    return true;
  }

  @Nullable
  @Override
  public Resource<Bitmap> decode(@NonNull ParcelFileDescriptor source, int width, int height,
      @NonNull Options options) throws IOException {
    // Width, height and options go to the downsampler unchanged, which does all of the scaling.
    return decoder.decode(source, width, height, options);
  }
}
