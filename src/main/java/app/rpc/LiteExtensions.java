package app.rpc;

public final class LiteExtensions {
  private LiteExtensions() {}

  // No extensions are defined for these messages.
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
