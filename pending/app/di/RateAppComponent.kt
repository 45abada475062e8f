/*
 * Declares a PreferenceRoom component over the RateApp preference entity that can inject into a
 * RateAppManager.
 */
package app.di

import com.skydoves.preferenceroom.PreferenceComponent
import net.bravatec.rate_app.data.entity.RateApp
import rateapp.RateAppManager

@PreferenceComponent(entities = [RateApp::class])
interface RateAppComponent {
    fun inject(target: RateAppManager)
}
