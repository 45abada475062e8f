/*
 * Runs one scheduled job inside WorkManager: it reads a JobConfig from the work's input data,
 * passes it to the shared JobDispatcher, and turns the dispatcher's JobResult into a WorkManager
 * Result through a CallbackToFutureAdapter completer. startWork and onStopped share the isStopped
 * flag and currentJobConfig. Once onStopped has set the flag, a later start or a late job callback
 * completes with failure. The dispatcher hears about a cancellation only for jobs marked
 * cancellable.
 */
package com.salesforce.marketingcloud.sfmcsdk.components.jobscheduler

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger
import java.util.concurrent.atomic.AtomicBoolean

/**
 * WorkManager Worker that bridges JobDispatcher with WorkManager.
 *
 * Features:
 * 1. Support for cancellable and non-cancellable jobs
 * 2. Proper future completion
 */
internal class SFMCWorker(
    private val context: Context,
    parameters: WorkerParameters,
) : ListenableWorker(context, parameters) {

    companion object {
        const val TAG = "SFMCWorker"
    }

    /**
     * Kept so onStopped can tell which job to cancel; onStopped clears it after notifying the
     * dispatcher.
     */
    private var currentJobConfig: JobConfig? = null
    /**
     * Written by onStopped and read from the dispatcher's callback, so it is atomic for visibility
     * across threads; nothing resets it to false.
     */
    private val isStopped = AtomicBoolean(false)

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture { completer ->
            val jobConfig = JobConfig.fromData(inputData)
            currentJobConfig = jobConfig
            val workId = id

            SdkLogger.Unified.d(TAG) { "Starting job: $jobConfig with workId: $workId" }

            // Check if work was already cancelled before starting
            if (isStopped.get()) {
                SdkLogger.Unified.w(TAG) { "Job cancelled before execution: $jobConfig" }
                completer.set(Result.failure())
                // The completer is already set to failure, so the null return only leaves the
                // future without a debug label.
                return@getFuture null
            }

            // Execute job through JobDispatcher singleton
            val dispatcher = JobDispatcher.getSharedInstance(context)

            // The completer is set only inside this callback, so the returned future stays pending
            // until the dispatcher reports a result.
            dispatcher.onStartJob(jobConfig) { result ->
                // Check if work was cancelled while job was executing
                if (isStopped.get()) {
                    SdkLogger.Unified.w(TAG) { "Job result ignored due to cancellation: $jobConfig with result: $result" }
                    completer.set(Result.failure())
                    return@onStartJob
                }

                SdkLogger.Unified.d(TAG) { "Job completed: $jobConfig with result: $result" }

                // Each JobResult maps to exactly one Result; RETRY asks WorkManager to run the
                // work again.
                when (result) {
                    JobResult.SUCCESS -> {
                        completer.set(Result.success())
                    }

                    JobResult.RETRY -> {
                        completer.set(Result.retry())
                    }

                    // A reported failure and a cancellation both end as failure, so neither is
                    // retried.
                    JobResult.FAILURE,
                    JobResult.CANCELLED,
                    -> {
                        completer.set(Result.failure())
                    }
                }
            }

            // Return debug string for debugging purposes
            "SFMCWorker-$workId"
        }
    }

    override fun onStopped() {
        super.onStopped()
        isStopped.set(true)

        val jobConfig = currentJobConfig
        val workId = id

        SdkLogger.Unified.d(TAG) { "Worker stopped/cancelled for job: $jobConfig with workId: $workId" }

        // Notify JobDispatcher of cancellation for cleanup, but only if job is marked as cancellable
        if (jobConfig != null) {
            // A non-cancellable job keeps running without notice, but its result is still replaced
            // by failure through the isStopped check in the callback.
            if (jobConfig.isCancellable) {
                SdkLogger.Unified.d(TAG) { "Notifying JobDispatcher of job cancellation: $jobConfig" }
                val dispatcher = JobDispatcher.getSharedInstance(context)
                dispatcher.onJobCancelled(jobConfig, workId)
            } else {
                SdkLogger.Unified.w(TAG) { "Job marked as non-cancellable, continuing execution: $jobConfig" }
            }
        }

        // Clear the current job
        currentJobConfig = null

        SdkLogger.Unified.d(TAG) { "Worker cleanup completed for workId: $workId" }
    }
}
