/*
 * Implements PreferenceRoomImpl for an AnalyticsFacade target, so it can be used wherever an
 * injector of that type is expected.
 */
package net.bravatec.analytics;

import androidx.annotation.NonNull;

import com.skydoves.preferenceroom.PreferenceRoomImpl;

import app.analytics.AnalyticsFacade;

public class AnalyticsService_Injector implements PreferenceRoomImpl {
    // Nothing is injected into the target.
    public AnalyticsService_Injector(@NonNull AnalyticsFacade injectObject) {
    }
}
