package app.connection;

import androidx.annotation.NonNull;

/**
 * Intent actions and extra keys.
 */
@com.google.android.gms.common.annotation.KeepForSdk
public final class IntentExtras {
    /**
     * Key for an error code extra.
     */
    @NonNull
    @com.google.android.gms.common.annotation.KeepForSdk
    public static final String ERROR_CODE_KEY = "gms_error_code";

    /**
     * Action for loading an image.
     */
    @NonNull
    @com.google.android.gms.common.annotation.KeepForSdk
    public static final String LOAD_IMAGE_ACTION = "com.google.android.gms.common.images.LOAD_IMAGE";

    /**
     * Extra carrying the URI of an image.
     */
    @NonNull
    @com.google.android.gms.common.annotation.KeepForSdk
    public static final String URI_EXTRA = "com.google.android.gms.extras.uri";

    /**
     * Extra carrying a result receiver.
     */
    @NonNull
    @com.google.android.gms.common.annotation.KeepForSdk
    public static final String RESULT_RECEIVER_EXTRA = "com.google.android.gms.extras.resultReceiver";

    /**
     * Extra carrying a priority.
     */
    @NonNull
    @com.google.android.gms.common.annotation.KeepForSdk
    public static final String PRIORITY_EXTRA = "com.google.android.gms.extras.priority";

    /**
     * Key for the network to use.
     */
    @NonNull
    @com.google.android.gms.common.annotation.KeepForSdk
    public static final String NETWORK_TO_USE_KEY = "networkToUse";


}
