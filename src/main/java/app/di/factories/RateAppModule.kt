package app.di.factories

import android.app.Activity
import app.playback.media.RateAppPlayerListener
import rateapp.LifecycleFragmentHost
import rateapp.RateAppManager
import rateapp.RatePromptTrigger
import rateapp.preference.RateAppPreference
import java.lang.ref.WeakReference

/**
 * The rate prompt's activity bindings: the activity as the prompt's host, one RateAppManager per
 * activity as its RatePromptTrigger, and the player listener that counts plays into it.
 */
object RateAppModule {

    fun provideLifecycleFragmentHost(activity: Activity): LifecycleFragmentHost = activity as LifecycleFragmentHost

    fun provideRatePromptTrigger(
        rateAppPreference: RateAppPreference,
        silentPeriodMilliseconds: Long,
        rateAppActivity: LifecycleFragmentHost,
    ): RatePromptTrigger = RateAppManager(rateAppPreference, silentPeriodMilliseconds, WeakReference(rateAppActivity))

    fun provideRateAppManager(rateAppService: RatePromptTrigger): RateAppPlayerListener = RateAppPlayerListener(rateAppService)
}
