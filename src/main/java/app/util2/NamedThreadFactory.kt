/*
 * Names threads prefix_0, prefix_1 and so on. The atomic counter keeps the numbers unique when
 * several threads are created at once.
 */
package app.util2

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class NamedThreadFactory(name: String) : ThreadFactory {

    private val threadNamePrefix: String = name
    private var threadCounter: AtomicInteger = AtomicInteger(0)

    override fun newThread(r: Runnable): Thread =
            Thread(r, threadNamePrefix + "_" + threadCounter.getAndIncrement())
}
