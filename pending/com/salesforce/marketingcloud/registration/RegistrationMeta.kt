package com.salesforce.marketingcloud.registration

import android.os.Build
import com.salesforce.marketingcloud.MarketingCloudSdk
import java.util.Locale

/**
 * Various version related metadata for the SDK and the hosting application.
 */
internal data class RegistrationMeta(
    val deviceId: String,
    val appId: String,
    val appVersion: String
) {

    /**
     * Body properties are not part of equals, hashCode or copy. The English locale keeps the
     * format the same on every device.
     */
    val hwid = String.format(Locale.ENGLISH, "%s %s", Build.MANUFACTURER, Build.MODEL)
    val platform = "Android"
    /**
     * Used when the platform gives no release string.
     */
    val platformVersion = Build.VERSION.RELEASE ?: "Unknown Release"
    val sdkVersion = MarketingCloudSdk.getSdkVersionName()
}
