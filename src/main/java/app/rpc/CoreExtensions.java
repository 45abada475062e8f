package app.rpc;

public final class CoreExtensions {
  private CoreExtensions() {}

  // No extensions are defined for these messages.
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
