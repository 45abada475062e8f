/*
 * Decodes an input stream to a bitmap resource by converting it to a buffer-backed image source
 * and delegating to a source decoder.
 */
package app.decode;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.Build;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

import androidx.annotation.RequiresApi;
import load.Options;
import load.ResourceDecoder;
import resource.Resource;
import util.ByteBuffers;

/**
 * Needs API 28 for ImageDecoder. The stream becomes a ByteBuffer source, and handles accepts every
 * stream, so this decoder never declines input.
 */
@RequiresApi(api = Build.VERSION_CODES.P)
public final class StreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {
  /**
   * Created once with this object, so every decode call on it goes through the same source
   * decoder.
   */
  private final SourceBitmapDecoder resourceDecoder = new SourceBitmapDecoder();

  @Override
  public Resource<Bitmap> decode(@NonNull InputStream source, int width, int height, @NonNull Options options)
      throws IOException {
    // The source is built from a buffer made from the stream, not from the stream itself.
    ImageDecoder.Source imageSource = ImageDecoder.createSource(ByteBuffers.fromStream(source));
    // Width, height and options pass through unchanged, so any sizing is left to the source
    // decoder.
    return resourceDecoder.decode(imageSource, width, height, options);
  }

  @Override
  public boolean handles(@NonNull InputStream source, @NonNull Options options) throws IOException {
    return true;
  }
}
