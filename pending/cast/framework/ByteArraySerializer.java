/*
 * Serializes a message into a byte array whose length is its reported serialized size, through one
 * shared transformer instance. A checked IOException during writing is rethrown unchecked, with
 * the message class name in the text.
 */
package cast.framework;

import com.google.android.gms.internal.cast.zzma;
import com.google.android.gms.internal.cast.zzpz;

import java.io.IOException;

import cast.internal.SerializableMessage;
import transform.Transformer;

public final class ByteArraySerializer
    implements Transformer {
  public static final ByteArraySerializer INSTANCE =
      new ByteArraySerializer();

  private ByteArraySerializer() {
  }

  @Override
  public final Object apply(Object obj) {
    // Accepts only zzma instances. Any other object throws ClassCastException here.
    SerializableMessage castMsg = (zzma) obj;
    try {
      // The array is sized from getSerializedSize before writing, so writeTo is expected to fill
      // exactly that many bytes through the writer that wraps it.
      byte[] marshalled =
          new byte[castMsg.getSerializedSize()];
      zzpz writer = zzpz.zzC(marshalled);
      castMsg.writeTo(writer);
      writer.zzD();
      return marshalled;
    } catch (IOException e) {
      String className = castMsg.getClass().getName();
      // The capacity is only a starting size for the builder. For example, a 20-character class
      // name gives 92, and a longer message simply grows the builder.
      int text = className.length() + 72;
      String errString = new StringBuilder(text).append(
          "Serializing ").append(
          className).append(
          " to a byte array threw an IOException").append(
          " (should never happen).").toString();
      // apply declares no checked exceptions, so the IOException travels as the cause of an
      // unchecked exception.
      throw new RuntimeException(errString, e);
    }
  }
}
