/*
 * Names the traces recorded through PerformanceEventType; getTraceName returns each constant's
 * string, which here equals its name.
 */
package app.perf

import app.monitoring.PerformanceEventType

enum class PerformanceTrace(val value: String) : PerformanceEventType {

    HomeScreenLoading("HomeScreenLoading"),

    WatchScreenLoading("WatchScreenLoading"),

    MyStashScreenLoading("MyStashScreenLoading"),

    AudioPlaybackStart("AudioPlaybackStart"),

    VideoPlaybackStart("VideoPlaybackStart");

    override fun getTraceName(): String = value
}
