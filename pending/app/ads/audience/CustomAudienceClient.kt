/*
 * Wraps the AdServices custom audience manager in a suspend API that takes the app's own request
 * types. Callers get an instance only from create, which returns the private implementation when
 * SdkExtensionVersion reports an extension version of at least 4, and null otherwise. Each suspend
 * call turns the app request into the platform request through the private to* helpers. It then
 * hands that request to the manager and stays suspended until the receiver built from the
 * continuation resumes it.
 */
package app.ads.audience

import android.adservices.common.AdData
import android.adservices.common.AdSelectionSignals
import android.adservices.common.AdTechIdentifier
import android.adservices.customaudience.CustomAudience
import android.adservices.customaudience.CustomAudienceManager
import android.adservices.customaudience.JoinCustomAudienceRequest
import android.adservices.customaudience.LeaveCustomAudienceRequest
import android.adservices.customaudience.TrustedBiddingData
import android.content.Context
import android.os.ext.SdkExtensions
import androidx.annotation.RequiresExtension
import androidx.annotation.RequiresPermission
import app.ads.AdData2
import app.ads.AdIdentifier
import app.ads.AdSelectionSignals2
import app.compat2.OutcomeReceiverAdapter
import app.library.SdkExtensionVersion
import android.annotation.SuppressLint
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.annotation.DoNotInline

/**
 * Both operations suspend until the manager reports an outcome, and both are declared as needing
 * the custom audience permission.
 */
abstract class CustomAudienceClient {
    @RequiresPermission("android.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE")
    abstract suspend fun joinCustomAudience2(request: JoinRequest)

    @RequiresPermission("android.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE")
    abstract suspend fun leaveCustomAudience2(request: LeaveCustomAudienceRequest2)

    /**
     * This class is constructed only from create, after the version check, which matches the
     * extension level of 4 declared here.
     */
    @RequiresExtension(extension = SdkExtensions.AD_SERVICES, version = 4)
    @SuppressLint("ClassVerificationFailure", "NewApi")
    private class Api33CustomAudienceClient(
        private val manager: CustomAudienceManager
    ) : CustomAudienceClient() {

        // Looks up the manager from the given context's system services.
        constructor(context: Context) : this(
            context.getSystemService(CustomAudienceManager::class.java)
        )

        // Maps each ad one-to-one and keeps list order, so an empty list gives an empty list.
        private fun toAdData(input: List<AdData2>): List<AdData> {
            return input.map { ad ->
                AdData.Builder()
                    .setMetadata(ad.metadata)
                    .setRenderUri(ad.renderUri)
                    .build()
            }
        }

        private fun toAdTechIdentifier(input: AdIdentifier): AdTechIdentifier {
            return AdTechIdentifier.fromString(input.identifier)
        }

        // A null input stays null, so the platform builder receives null and no user bidding
        // signals are set.
        private fun toAdSelectionSignals(input: AdSelectionSignals2?): AdSelectionSignals? {
            return input?.let { AdSelectionSignals.fromString(it.signals) }
        }

        // Copies every CustomAudienceData field into the platform builder, converting the buyer,
        // ads, signals and trusted bidding data with the helpers above; nullable times and signals
        // are passed through as null.
        private fun toCustomAudience(request: CustomAudienceData): CustomAudience {
            return CustomAudience.Builder()
                .setActivationTime(request.activationTime)
                .setAds(toAdData(request.ads))
                .setBiddingLogicUri(request.biddingLogicUri)
                .setBuyer(toAdTechIdentifier(request.buyer))
                .setDailyUpdateUri(request.dailyUpdateUri)
                .setExpirationTime(request.expirationTime)
                .setName(request.name)
                .setTrustedBiddingData(toTrustedBiddingData(request.trustedBiddingSignals))
                .setUserBiddingSignals(toAdSelectionSignals(request.userBiddingSignals))
                .build()
        }

        private fun toJoinCustomAudienceRequest(request: JoinRequest): JoinCustomAudienceRequest {
            return JoinCustomAudienceRequest.Builder()
                .setCustomAudience(toCustomAudience(request.customAudience))
                .build()
        }

        private fun toLeaveCustomAudienceRequest(request: LeaveCustomAudienceRequest2): LeaveCustomAudienceRequest {
            return LeaveCustomAudienceRequest.Builder()
                .setBuyer(toAdTechIdentifier(request.buyer))
                .setName(request.name)
                .build()
        }

        // A null input gives null, so an audience without trusted bidding data is still built.
        private fun toTrustedBiddingData(input: TrustedBiddingData2?): TrustedBiddingData? {
            return input?.let {
                TrustedBiddingData.Builder()
                    .setTrustedBiddingKeys(it.trustedBiddingKeys)
                    .setTrustedBiddingUri(it.trustedBiddingUri)
                    .build()
            }
        }

        @DoNotInline
        @RequiresPermission("android.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE")
        override suspend fun joinCustomAudience2(request: JoinRequest) {
            // Runnable::run delivers the callback on whatever thread the manager uses, with no hop
            // to another executor; the coroutine resumes only through the wrapped continuation.
            return suspendCancellableCoroutine<Unit> { cont ->
                manager.joinCustomAudience(
                    toJoinCustomAudienceRequest(request),
                    Runnable::run,
                    OutcomeReceiverAdapter.wrap(cont)
                )
            }
        }

        @DoNotInline
        @RequiresPermission("android.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE")
        override suspend fun leaveCustomAudience2(request: LeaveCustomAudienceRequest2) {
            // Works the same way as joinCustomAudience2, but only buyer and name identify the
            // audience to leave.
            return suspendCancellableCoroutine<Unit> { cont ->
                manager.leaveCustomAudience(
                    toLeaveCustomAudienceRequest(request),
                    Runnable::run,
                    OutcomeReceiverAdapter.wrap(cont)
                )
            }
        }
    }

    companion object {
        /** Returns null when the AdServices extension version is below 4. */
        @JvmStatic
        @SuppressLint("NewApi", "ClassVerificationFailure")
        fun create(context: Context): CustomAudienceClient? {
            // A version of 4 gives the client; a version of 3 gives null, so callers must handle a
            // missing client.
            return if (SdkExtensionVersion.getExtensionVersion() >= 4) {
                Api33CustomAudienceClient(context)
            } else {
                null
            }
        }
    }
}
