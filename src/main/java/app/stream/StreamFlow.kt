/*
 * Exposes a Java Stream as a Flow that emits the stream's elements in order and can be collected
 * only once.
 */
package app.stream

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.stream.Stream

internal class StreamFlow<T>(private val stream: Stream<T>) : Flow<T> {
    
    // Accessed through consumedUpdater by its field name.
    @Volatile
    private var consumed = 0
    
    override suspend fun collect(collector: FlowCollector<T>) {
        // The atomic swap from 0 to 1 lets only one collect call proceed, even when calls race.
        // Any later call throws.
        if (!consumedUpdater.compareAndSet(this, 0, 1)) {
            throw IllegalStateException("Stream.consumeAsFlow can be collected only once")
        }
        try {
            for (elem in stream) {
                collector.emit(elem)
            }
        } finally {
            // Closing in finally runs whether the loop finishes, throws, or is cancelled during
            // emit.
            stream.close()
        }
    }
    
    companion object {
        private val consumedUpdater =
            AtomicIntegerFieldUpdater.newUpdater(StreamFlow::class.java, "consumed")
    }
}
