/*
 * Non-instantiable class whose registerAllExtensions leaves the given registry unchanged.
 */
package app.remote;

import com.google.protobuf.ExtensionRegistryLite;

public final class WriteProtos {
    private WriteProtos() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
