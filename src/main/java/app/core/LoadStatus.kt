/*
 * Wraps an integer load status in a value object that is compared by its code alone, with four
 * shared constants and a toString that names them. The private constructor means instances come
 * only from the constants or from withStatus.
 */
package app.core

/**
 * Holds a load status code.
 */
class LoadStatus private constructor(val status: Int) {

    /**
     * Always returns a new instance, even for a known code, so comparisons with the constants must
     * use equals rather than identity.
     */
    fun withStatus(status: Int = this.status): LoadStatus {
        return LoadStatus(status)
    }

    fun getCode(): Int {
        return status
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadStatus) return false
        return status == other.status
    }

    override fun hashCode(): Int {
        return status.hashCode()
    }

    override fun toString(): String {
        // A code other than the four constants prints a fixed unknown marker instead of its
        // number.
        return when (status) {
            SUCCESSFUL_CODE -> "SUCCESSFUL"
            RUNNING_CODE -> "RUNNING"
            FAILED_CODE -> "FAILED"
            NOT_LOADED_CODE -> "NOT_LOADED"
            else -> "!!!UNKNOWN STATUS!!!"
        }
    }

    companion object {
        private const val SUCCESSFUL_CODE = 8
        private const val RUNNING_CODE = 2
        private const val FAILED_CODE = 16
        private const val NOT_LOADED_CODE = 32

        @JvmField
        val SUCCESSFUL = LoadStatus(SUCCESSFUL_CODE)

        @JvmField
        val RUNNING = LoadStatus(RUNNING_CODE)

        @JvmField
        val FAILED = LoadStatus(FAILED_CODE)

        @JvmField
        val NOT_LOADED = LoadStatus(NOT_LOADED_CODE)
    }
}
