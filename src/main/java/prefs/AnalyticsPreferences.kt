/*
 * PreferenceRoom component over the Analytics entity; inject hands its preferences to an
 * AnalyticsFacade.
 */
package prefs

import app.analytics.AnalyticsFacade
import com.skydoves.preferenceroom.PreferenceComponent
import net.bravatec.analytics.data.entity.Analytics

@PreferenceComponent(
    entities = [Analytics::class]
)
interface AnalyticsPreferences {

    fun inject(target: AnalyticsFacade)
}
