package app.contract

import android.content.Context
import android.content.Intent

abstract class ActivityIntentContract<I : Any?, O : Any?> {
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * The default returns null; subclasses may override it to hand back a ContractResult directly.
     */
    open fun getSynchronousResult(context: Context, input: I): ContractResult<O>? {
        return null
    }

    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    class ContractResult<T>(val value: T)
}
