package app.stream

import kotlinx.coroutines.flow.Flow
import java.util.stream.Stream

/**
 * Wraps this stream as a flow that can be collected only once and closes the stream afterwards.
 */
fun <T> Stream<T>.asFlow(): Flow<T> = StreamFlow<T>(this)
