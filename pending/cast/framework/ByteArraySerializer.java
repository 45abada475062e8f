package cast.framework;

import com.google.android.gms.internal.cast.j0_2;
import com.google.android.gms.internal.cast.s3_2;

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
    // Accepts only j0_2 instances. Any other object throws ClassCastException here.
    SerializableMessage castMsg = (j0_2) obj;
    try {
      // The buffer is sized to getSerializedSize exactly, so writeTo has to fit within it.
      byte[] marshalled =
          new byte[castMsg.getSerializedSize()];
      s3_2 writer = s3_2.c(marshalled);
      castMsg.writeTo(writer);
      writer.d();
      return marshalled;
    } catch (IOException e) {
      String className = castMsg.getClass().getName();
      // 72 is the length of the fixed text: 12 + 37 + 23 characters around the class name.
      int text = className.length() + 72;
      String errString = new StringBuilder(text).append(
          "Serializing ").append(
          className).append(
          " to a byte array threw an IOException").append(
          " (should never happen).").toString();
      // Rethrown unchecked so apply keeps the Transformer signature.
      throw new RuntimeException(errString, e);
    }
  }
}
