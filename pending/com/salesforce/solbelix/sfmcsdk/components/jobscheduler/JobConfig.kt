package com.salesforce.solbelix.sfmcsdk.components.jobscheduler

import androidx.annotation.IntDef
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import com.salesforce.solbelix.sfmcsdk.components.logging.SdkLogger
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import org.json.JSONObject

/**
 * Configuration for scheduling SDK jobs.
 *
 * This configuration defines all the parameters needed to schedule a job,
 * including the constraints it will use to execute, retry behavior, and associated metadata.
 *
 * @property moduleName Module name associated with this job.
 * @property jobId Optional identifier for work management.
 * @property constraints WorkManager constraints for the job.
 * @property isCancellable Whether this job can be cancelled.
 * @property initialBackOff Initial retry delay in milliseconds.
 * @property backoffPolicy Retry strategy (NONE, LINEAR, EXPONENTIAL).
 * @property tag Optional tag for custom tracking.
 * @property retry Retry count.
 * @property conflictStrategy One of [REPLACE], [APPEND], or [KEEP].
 * @property extras Optional additional metadata.
 */
data class JobConfig(
    val moduleName: String,
    val jobId: String?,
    val constraints: Constraints,
    val isCancellable: Boolean,
    val initialBackOff: Long,
    val backoffPolicy: BackoffPolicy,
    val tag: String?,
    val retry: Int,
    val conflictStrategy: Int,
    val extras: Map<String, Any>?
) {

    /**
     * Builder for creating [JobConfig] instances with validation and defaults.
     *
     * @param moduleName Module name for the job
     * @param jobId Optional job identifier.
     * @throws IllegalArgumentException if moduleName is empty or blank, or jobId is empty or blank when provided
     */
    class Builder(private var moduleName: String, private var jobId: String? = null) {
        /**
         * Stays null unless extras() is called; toData writes it as a JSON object of each value's
         * toString() form, not the map itself.
         */
        private var extras: Map<String, Any>? = null
        /**
         * Jobs wait for any connected network by default; constraints(null) resets to this same
         * value.
         */
        private var constraints: Constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        private var isCancellable: Boolean = true
        private var initialBackOff: Long = DEFAULT_INITIAL_BACKOFF_IN_MS
        private var backoffPolicy: BackoffPolicy = BackoffPolicy.EXPONENTIAL
        /**
         * Stays null unless tag() is called. tag(null) copies moduleName as it is at that call, so
         * a later moduleName() call does not change it.
         */
        private var tag: String? = null
        private var retry: Int = 0

        /**
         * 0 is REPLACE.
         */
        @ConflictStrategy
        private var conflictStrategy: Int = 0

        init {
            // trim() strips leading and trailing whitespace, so a name of only spaces is rejected
            // as well as an empty one.
            require(moduleName.trim().isNotEmpty()) { "moduleName must not be empty or blank if provided" }
            this.jobId?.let { id ->
                require(id.trim().isNotEmpty()) { "jobId must not be empty or blank if provided" }
            }
        }

        /**
         * Sets the backoff policy for job retries.
         * @param backoffPolicy Retry strategy (defaults to EXPONENTIAL)
         */
        fun backoffPolicy(backoffPolicy: BackoffPolicy?): Builder =
            apply { this.backoffPolicy = backoffPolicy ?: BackoffPolicy.EXPONENTIAL }

        /**
         * Builds the [JobConfig] instance.
         * @return Configured JobConfig
         */
        fun build(): JobConfig = JobConfig(
            moduleName = moduleName,
            jobId = jobId,
            constraints = constraints,
            isCancellable = isCancellable,
            initialBackOff = initialBackOff,
            backoffPolicy = backoffPolicy,
            tag = tag,
            retry = retry,
            conflictStrategy = conflictStrategy,
            extras = extras
        )

        /**
         * Sets the conflict resolution strategy for job scheduling.
         * @param strategy One of [REPLACE], [APPEND], or [KEEP]
         */
        fun conflictStrategy(@ConflictStrategy strategy: Int): Builder =
            apply { this.conflictStrategy = strategy }

        /**
         * Sets work constraints that must be satisfied before job execution.
         * @param constraints WorkManager constraints (defaults to network connected)
         */
        fun constraints(constraints: Constraints?): Builder =
            apply {
                this.constraints = constraints
                    ?: Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            }

        /**
         * Sets additional metadata for this job.
         *
         * @param extras Key-value pairs for job context
         */
        fun extras(extras: Map<String, Any>?): Builder = apply { this.extras = extras }

        /**
         * Sets the initial backoff delay for retries.
         * @param initialBackOff Delay in milliseconds (defaults to 60 seconds)
         */
        fun initialBackOff(initialBackOff: Long?): Builder =
            apply { this.initialBackOff = initialBackOff ?: DEFAULT_INITIAL_BACKOFF_IN_MS }

        /**
         * Sets whether this job can be cancelled.
         * @param cancellable `true` if the job can be cancelled
         */
        fun isCancellable(cancellable: Boolean): Builder = apply { this.isCancellable = cancellable }

        /**
         * Sets the job identifier for work management.
         * @param jobId Identifier, or `null` for none
         * @throws IllegalArgumentException if jobId is empty or blank when provided
         */
        fun jobId(jobId: String?): Builder = apply {
            // null clears the identifier. Only an empty or all-whitespace value is rejected.
            require(jobId == null || jobId.trim().isNotEmpty()) {
                "jobId cannot be empty or blank when provided"
            }
            this.jobId = jobId
        }

        /**
         * Sets the module name associated with this job.
         * @param moduleName Module identifier (required for all jobs)
         * @throws IllegalArgumentException if moduleName is empty or blank
         */
        fun moduleName(moduleName: String): Builder = apply {
            // The init block checks only the constructor argument, so a later replacement needs
            // its own check.
            require(moduleName.trim().isNotEmpty()) { "moduleName cannot be empty or blank" }
            this.moduleName = moduleName
        }

        /**
         * Sets the retry count for job failures.
         * @param retry Number of retry attempts (must be >= 0)
         * @throws IllegalArgumentException if retry is negative
         */
        fun retry(retry: Int): Builder = apply {
            // Zero is allowed and is the default.
            require(retry >= 0) { "retry count cannot be negative" }
            this.retry = retry
        }

        /**
         * Sets a custom tag for job tracking. Falls back to moduleName when null.
         * @param tag Optional identifier for job categorization
         */
        fun tag(tag: String?): Builder = apply { this.tag = tag ?: moduleName }
    }

    /**
     * Backoff policies for job retry strategies.
     */
    enum class BackoffPolicy {
        /**
         * Stored in work Data by name and read back with valueOf, so renaming a constant makes
         * configs stored under the old name throw on read.
         */
        NONE,
        LINEAR,
        EXPONENTIAL
    }

    /**
     * With SOURCE retention this is checked only by lint. Values read back from Data reach
     * conflictStrategy() unchecked.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(REPLACE, APPEND, KEEP)
    annotation class ConflictStrategy

    companion object {
        /**
         * These ints are persisted in Data, so renumbering them changes the meaning of work
         * already enqueued.
         */
        const val APPEND = 1
        const val KEEP = 2
        const val REPLACE = 0
        /**
         * 1 * 60 * 1000 = 60,000 ms.
         */
        private const val DEFAULT_INITIAL_BACKOFF_IN_MS = 1 * 60 * 1000L // 1 minute
        /**
         * toData writes these keys and fromData reads them. If a key is renamed, data stored under
         * the old key falls back to the defaults.
         */
        private const val KEY_BACKOFF_POLICY = "backoffPolicy"
        private const val KEY_CONFLICT_STRATEGY = "conflictStrategy"
        private const val KEY_EXTRAS = "extras"
        private const val KEY_INITIAL_BACKOFF = "initialBackOff"
        private const val KEY_IS_CANCELLABLE = "isCancellable"
        private const val KEY_JOB_ID = "jobId"
        private const val KEY_MODULE_NAME = "moduleName"
        private const val KEY_RETRY = "retry"
        private const val KEY_TAG = "tag"
        private const val TAG = "JobConfig"
        /**
         * Converts JobConfig to Data for WorkManager with stringified extras.
         */
        fun toData(config: JobConfig): Data {
            // Constraints are not written, so fromData always restores the connected-network
            // default. Null jobId, tag and extras are stored as null.
            val dataBuilder = Data.Builder()
                .putString(KEY_MODULE_NAME, config.moduleName)
                .putString(KEY_JOB_ID, config.jobId)
                .putBoolean(KEY_IS_CANCELLABLE, config.isCancellable)
                .putLong(KEY_INITIAL_BACKOFF, config.initialBackOff)
                .putString(KEY_BACKOFF_POLICY, config.backoffPolicy.name)
                .putString(KEY_TAG, config.tag)
                .putInt(KEY_RETRY, config.retry)
                .putInt(KEY_CONFLICT_STRATEGY, config.conflictStrategy)
                .putString(KEY_EXTRAS, config.extras?.let { extras -> JSONObject(extras.mapValues { it.value.toString() }).toString() })
            return dataBuilder.build()
        }

        /**
         * Parses the JSON extras written by toData back to a map of string values.
         * Returns null if the input is null or parsing fails.
         */
        private fun parseExtras(extrasString: String?): Map<String, Any>? {
            if (extrasString == null) return null

            return try {
                // Expects a JSON object, e.g. {"a":"1","b":"x,y=z"} gives a to "1" and b to "x,y=z".
                // Every value comes back as a String whatever its original type, and "{}" gives
                // an empty map.
                JSONObject(extrasString).let { json -> json.keys().asSequence().associateWith { json.getString(it) } }
            } catch (e: Exception) {
                // Only the message is logged. The config still builds, with null extras.
                SdkLogger.Unified.w(TAG) { "${e.message}" }
                null
            }
        }

        /**
         * Converts Data back to JobConfig.
         */
        fun fromData(data: Data): JobConfig =
            Builder(moduleName = "${data.getString(KEY_MODULE_NAME)}", jobId = data.getString(KEY_JOB_ID))
                .isCancellable(data.getBoolean(KEY_IS_CANCELLABLE, true))
                .initialBackOff(data.getLong(KEY_INITIAL_BACKOFF, DEFAULT_INITIAL_BACKOFF_IN_MS))
                .backoffPolicy(BackoffPolicy.valueOf(data.getString(KEY_BACKOFF_POLICY) ?: BackoffPolicy.EXPONENTIAL.name))
                .tag(data.getString(KEY_TAG))
                .retry(data.getInt(KEY_RETRY, 0))
                .conflictStrategy(data.getInt(KEY_CONFLICT_STRATEGY, 0))
                .constraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .extras(parseExtras(data.getString(KEY_EXTRAS)))
                .build()
    }
}
