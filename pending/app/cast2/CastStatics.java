/*
 * Shared constants for the cast API: one client key per cast client kind, a UTF-8 charset resolved
 * once, and the multizone namespace checked by Validation when the class is initialised.
 */
package app.cast2;

import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.UnsupportedCharsetException;

import com.google.android.gms.common.api.Api;

import androidx.annotation.Nullable;
import binder.MediaClient;
import binder.VolumeClient;

/** Static definitions used by the Cast API. */
public final class CastStatics {

    /**
     * Each key is a distinct instance, and that instance identity is what a GoogleApi uses to find
     * the matching client.
     */
    public static final Api.ClientKey<CastController> CAST_REMOTE_API_KEY =
            new Api.ClientKey<>();

    public static final Api.ClientKey<SessionClient> CAST_SESSION_KEY =
            new Api.ClientKey<>();

    public static final Api.ClientKey<VolumeClient> CAST_VOLUME_KEY =
            new Api.ClientKey<>();

    public static final Api.ClientKey<MediaClient> CAST_MEDIA_KEY =
            new Api.ClientKey<>();

    public static final Api.ClientKey AUXILIARY_CLIENT_KEY =
            new Api.ClientKey<>();

    public static final Api.ClientKey EXTRA_CLIENT_KEY =
            new Api.ClientKey<>();

    @Nullable
    public static final Charset UTF8_CHARSET;

    public static final String MULTIZONE_NAMESPACE;

    static {
        // This can be null if the runtime rejects the charset name, so callers must handle a null
        // value.
        UTF8_CHARSET = findUtf8Charset();
        MULTIZONE_NAMESPACE = Validation.validateNamespace("com.google.cast.multizone");
    }

    /**
     * Both charset exceptions are swallowed and fall through to return null.
     */
    private static Charset findUtf8Charset() {
        try {
            return Charset.forName("UTF-8");
        } catch (IllegalCharsetNameException icne) {
        } catch (UnsupportedCharsetException uce) {
        }
        return null;
    }
}
