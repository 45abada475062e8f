package app.catalog2

/**
 * value is compared with a release's audioFormatTypes strings, so editing it breaks that match.
 */
enum class AudioFormat(val value: String) {
    MP3("mp3"),
    LOSSLESS("lossless"),
    HD("hd"),
    VIDEO("video"),
    LIVE_VIDEO("liveVideo"),
    MP4("mp4"),
    VIDEO_ON_DEMAND("videoOnDemand"),
    CD("cd"),
    LIVE_HD_VIDEO("liveHdVideo"),
    HD_VIDEO_ON_DEMAND("hdVideoOnDemand"),
    HD_VIDEO("hdVideo"),
    VINYL("vinyl"),
    DSD("dsd"),
    DVD("dvd"),
    MQA("mqa"),
    REALITY_360_AUDIO("reality360Audio");

    companion object {
        /** The formats named by [types]; unknown names and a null list give none. */
        fun fromTypes(types: List<String>?): List<AudioFormat> =
            types.orEmpty().mapNotNull { type -> entries.find { it.value == type } }
    }
}
