package performance

/**
 * An attribute recorded on a running performance trace (PerformanceMonitor.addEvent): a name and
 * the value measured for it.
 */
sealed class TraceEvent(val name: String, val value: String)

/** The codec of the format that started playing. */
class CodecEvent(codec: String) : TraceEvent("codec", codec)

/** The stream type label: Dash, Hls or Progressive. */
class StreamTypeEvent(streamType: String) : TraceEvent("stream_type", streamType)

/** The audio quality label (lossy, lossless, ...). */
class QualityLabelEvent(quality: String) : TraceEvent("quality", quality)

/** The video resolution as width x height. */
class ResolutionEvent(resolution: String) : TraceEvent("resolution", resolution)
