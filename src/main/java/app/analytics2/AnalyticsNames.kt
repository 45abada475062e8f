/*
 * Holds the exact strings used as event names, property keys and user-attribute keys, so every
 * caller sends the same spelling.
 */
package app.analytics2

class AnalyticsNames {

    object CarPlayEvents {
        // Events
        const val CARPLAY_CONNECTED_EVENT = "User_CarPlay_Connected"
        const val CARPLAY_DISCONNECTED_EVENT = "User_CarPlay_Disconnected"
    }

    object ChromecastEvents {
        // Events
        const val CHROMECAST_SESSION_EVENT = "User_ChromecastSession_Started"

        // Properties
        const val CONTENT_TYPE_KEY = "content type"
        const val QUALITY_KEY = "quality"

        /**
         * Each label, not the constant name, is what gets sent; for example, Live is logged as
         * "live stream" and Sony as "Sony 360".
         */
        enum class ContentType(val label: String) {
            Audio("audio"),
            Svod("svod"),
            Vod("vod"),
            Live("live stream")
        }

        enum class AudioQuality(val label: String) {
            Lossy("lossy"),
            Lossless("lossless"),
            Sony("Sony 360"),
            HD("hd"),
            Quality4k("4k")
        }
    }

    object OptInKeys {
        const val NOTIFICATIONS_OPT_IN_KEY = "push-notifications opt-in"
        const val ANDROID_TRACKING_OPT_IN_KEY = "android tracking opt-in"
    }
}
