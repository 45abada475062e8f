package net.bravatec.livephish.playback.error

/** The server answered a video's stream link request with an empty link. */
class EmptyStreamLinkException : RuntimeException("Empty stream link")
