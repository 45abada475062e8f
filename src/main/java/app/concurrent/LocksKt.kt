package app.concurrent

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * Locked before the try so a failed lock() never reaches unlock().
 */
internal inline fun <T> withReadLock(lock: ReentrantReadWriteLock, action: () -> T): T {
    val readLock = lock.readLock()
    readLock.lock()
    try {
        return action()
    } finally {
        readLock.unlock()
    }
}

internal inline fun <T> withLock(lock: Lock, action: () -> T): T {
    lock.lock()
    try {
        return action()
    } finally {
        lock.unlock()
    }
}

internal inline fun <T> withWriteLock(lock: ReentrantReadWriteLock, action: () -> T): T {
    val readLock = lock.readLock()
    // A read lock can't be upgraded to a write lock, so this thread's read holds
    // are released first, unless it already holds the write lock.
    val readHoldCount = if (lock.writeHoldCount == 0) lock.readHoldCount else 0
    // Any read hold left in place would make writeLock().lock() below wait forever on this
    // thread's own read.
    repeat(readHoldCount) {
        readLock.unlock()
    }
    val writeLock = lock.writeLock()
    writeLock.lock()
    try {
        return action()
    } finally {
        // Restore read hold count
        repeat(readHoldCount) {
            readLock.lock()
        }
        // Released only after the read holds are retaken, so this thread downgrades with no gap
        // for another writer.
        writeLock.unlock()
    }
}
