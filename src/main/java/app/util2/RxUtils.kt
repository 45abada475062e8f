/*
 * Shared RxJava helpers. Transformers subscribe upstream on the io scheduler and deliver to the
 * main thread for Observable, Completable and Single. A bridge turns a coroutine Deferred into a
 * Single, and a global handler deals with errors RxJava cannot deliver to any subscriber.
 */
package app.util2

import io.reactivex.Completable
import io.reactivex.CompletableTransformer
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleTransformer
import timber.log.Timber
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Deferred
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.exceptions.UndeliverableException
import java.io.IOException
import java.net.SocketException
import kotlinx.coroutines.rx2.rxSingle

/**
 * Convenience class for common rx functions
 */
object RxUtils {

    /**
     * Transformer that executes the upstream on Schedulers.io and runs the downstream on the main
     * thread.
     */
    @JvmStatic
    fun <T> singleIoMain(): ObservableTransformer<T, T> {
        // subscribeOn moves subscription and upstream work to io, and observeOn then hands each
        // emission and terminal event to the main thread.
        return ObservableTransformer { upstream: Observable<T> ->
            upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }
    }

    @JvmStatic
    fun completableIoMain(): CompletableTransformer {
        return CompletableTransformer { upstream: Completable ->
            upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }
    }

    @JvmStatic
    fun <T> maybeIoMain(): SingleTransformer<T, T> {
        // Applies the same io-to-main threading as the two transformers above, for Single streams.
        return SingleTransformer { upstream: Single<T> ->
            upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * On each subscription, rxSingle starts a coroutine that awaits the Deferred, whose value or
     * exception becomes the Single's success or error. Disposing cancels only that await, not the
     * Deferred itself.
     */
    @JvmStatic
    fun <T : Any> coroutineToRx(e: Deferred<out T>) = rxSingle { e.await() }

    /**
     * Call before streams can fail. It replaces any error handler set earlier.
     */
    @JvmStatic
    fun setupRxErrorHandler() {
        // Network and interruption errors are ignored, likely bugs go to the thread's
        // uncaught exception handler, everything else is logged
        RxJavaPlugins.setErrorHandler { throwable: Throwable ->
            var throwable = throwable
            // Only one level is unwrapped, and a null cause keeps the wrapper.
            if (throwable is UndeliverableException) {
                // As UndeliverableException is a wrapper,
                // get the cause of it to get the "real" exception
                throwable = throwable.cause ?: throwable
            }

            if (throwable is IOException || throwable is SocketException) {
                return@setErrorHandler
            }

            if (throwable is InterruptedException) {
                return@setErrorHandler
            }

            if (throwable is NullPointerException || throwable is IllegalArgumentException) {
                // The current thread's handler falls back to its thread group and then the default
                // handler, which on Android ends the process.
                Thread.currentThread().getUncaughtExceptionHandler()
                    ?.uncaughtException(Thread.currentThread(), throwable)
                return@setErrorHandler
            }

            // Takes the same route as the two exception types above.
            if (throwable is IllegalStateException) {
                Thread.currentThread().getUncaughtExceptionHandler()
                    ?.uncaughtException(Thread.currentThread(), throwable)
                return@setErrorHandler
            }

            // Anything not matched above, including an unwrapped UndeliverableException, is only
            // logged.
            Timber.e(throwable, "Uncaught RX exception")
        }
    }
}
