package net.bravatec.utils

import java.io.IOException

/**
 * An IOException with a fixed message, for when no network is available.
 */
class NoConnectivityException : IOException("No internet connection.")
