package net.bravatec.livephish.data.exception

/** The server answered, but without the data the app needs. */
class NugsServerError(message: String) : RuntimeException(message)
