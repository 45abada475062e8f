package com.salesforce.marketingcloud.pushfeature

/**
 * This status is passed to the [InitializationListener] upon completion of initialization.
 *
 * @property status the initialization status. See [Status].
 * @property unrecoverableException the exception that caused the initialization to fail.
 * @property pushManagerError whether the push manager reported an error during initialization
 * @property initializedComponents list of components that are initialized and ready for use
 * @property isUsable whether the module can be used; by default `true` unless the status is [Status.FAILED]
 */
class PushFeatureInitializationStatus internal constructor(
    val status: Status,
    val unrecoverableException: Throwable?,
    val pushManagerError: Boolean,
    val initializedComponents: List<String>,
    val isUsable: Boolean = status != Status.FAILED
) {

    /**
     * Collects per-component results while initialization runs, then produces one immutable
     * status.
     */
    class Builder {
        private var pushManagerError: Boolean = false
        private var unrecoverableException: Throwable? = null
        private val initializedComponents: MutableList<String> = mutableListOf()

        fun addInitializedComponent(component: String) {
            initializedComponents.add(component)
        }

        /**
         * Stays true until an unrecoverable exception is recorded. Nothing clears the exception,
         * so it never turns true again.
         */
        fun canContinue(): Boolean = unrecoverableException == null

        fun pushManagerError(pushManagerError: Boolean) {
            this.pushManagerError = pushManagerError
        }

        /**
         * A later call replaces an earlier exception, so only the last one is reported.
         */
        fun unrecoverableException(unrecoverableException: Throwable) {
            this.unrecoverableException = unrecoverableException
        }

        fun build(): PushFeatureInitializationStatus {
            // Order matters. An unrecoverable exception outranks a push manager error, so when
            // both are set the status is FAILED, not degraded.
            val status = if (!canContinue()) Status.FAILED
            else if (pushManagerError) Status.COMPLETED_WITH_DEGRADED_FUNCTIONALITY
            else Status.SUCCESS

            // isUsable keeps its default, so it is false only for FAILED. toList() takes a copy,
            // so components added afterwards do not change this status.
            return PushFeatureInitializationStatus(
                status = status,
                unrecoverableException = unrecoverableException,
                pushManagerError = pushManagerError,
                initializedComponents = initializedComponents.toList()
            )
        }
    }

    companion object {
        internal fun builder() = Builder()
    }

    /** Overall outcome of the initialization. */
    enum class Status {
        SUCCESS,
        COMPLETED_WITH_DEGRADED_FUNCTIONALITY,
        FAILED
    }

    override fun toString(): String {
        return "PushFeatureInitializationStatus(status=$status, unrecoverableException=$unrecoverableException, pushManagerError=$pushManagerError, initializedComponents=$initializedComponents, isUsable=$isUsable)"
    }
}
