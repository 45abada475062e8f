package app.converters

import app.database.DateConverters

/**
 * The queue's dates are stored as the history's are: epoch milliseconds.
 */
typealias QueueTrackConverters = DateConverters
