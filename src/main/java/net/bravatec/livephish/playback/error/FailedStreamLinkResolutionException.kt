package net.bravatec.livephish.playback.error

/** A track's stream or download link could not be resolved; the message says for which source. */
class FailedStreamLinkResolutionException(message: String) : RuntimeException(message)
