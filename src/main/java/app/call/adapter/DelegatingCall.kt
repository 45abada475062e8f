/*
 * Wraps a Retrofit call of one result type so it acts as a call of another type. Cancel, request,
 * timeout and state queries go straight to the wrapped call. Subclasses supply cloning and
 * enqueueing through copy and enqueueWith.
 */
package app.call.adapter

import okio.Timeout
import okhttp3.Request
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal abstract class DelegatingCall<TIn, TOut>(protected val delegate: Call<TIn>) : Call<TOut> {

    abstract fun copy(): Call<TOut>

    abstract fun enqueueWith(callback: Callback<TOut>)

    /**
     * This is final, so every clone goes through the subclass's copy.
     */
    final override fun clone(): Call<TOut> {
        return copy()
    }

    override fun execute(): Response<TOut> {
        TODO()
    }

    final override fun enqueue(callback: Callback<TOut>) {
        enqueueWith(callback)
    }

    override fun cancel() {
        delegate.cancel()
    }

    override fun request(): Request {
        return delegate.request()
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }

    override fun isExecuted(): Boolean {
        return delegate.isExecuted
    }

    override fun isCanceled(): Boolean {
        return delegate.isCanceled
    }

}
