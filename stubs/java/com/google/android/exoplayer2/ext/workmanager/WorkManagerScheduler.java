/*
 * Schedules one unique WorkManager job, replaced on every schedule call, whose worker starts the
 * named service once the network constraint holds.
 */
package com.google.android.exoplayer2.ext.workmanager;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.android.exoplayer2.scheduler.Requirements;
import com.google.android.exoplayer2.scheduler.Scheduler;

/**
 * Stand-in for ExoPlayer's workmanager extension (not served by the registry): schedules one unique
 * WorkManager job that starts the download service once the network requirement is met.
 */
public final class WorkManagerScheduler implements Scheduler {
  /**
   * Only the network requirements are kept, unlike ExoPlayer's scheduler, which also supports
   * charging and idle requirements.
   */
  private static final int SUPPORTED = Requirements.NETWORK | Requirements.NETWORK_UNMETERED;
  private final WorkManager workManager;
  private final String workName;

  public WorkManagerScheduler(Context context, String workName) {
    this.workManager = WorkManager.getInstance(context.getApplicationContext());
    this.workName = workName;
  }

  @Override
  public boolean schedule(Requirements requirements, String servicePackage, String serviceAction) {
    Constraints constraints = new Constraints.Builder()
        .setRequiredNetworkType(requirements.isUnmeteredNetworkRequired() ? NetworkType.UNMETERED
            : requirements.isNetworkRequired() ? NetworkType.CONNECTED : NetworkType.NOT_REQUIRED)
        .build();
    Data input = new Data.Builder()
        .putString("service_package", servicePackage)
        .putString("service_action", serviceAction)
        .build();
    OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SchedulerWorker.class)
        .setConstraints(constraints)
        .setInputData(input)
        .build();
    workManager.enqueueUniqueWork(workName, ExistingWorkPolicy.REPLACE, request);
    return true;
  }

  @Override
  public boolean cancel() {
    workManager.cancelUniqueWork(workName);
    return true;
  }

  @Override
  public Requirements getSupportedRequirements(Requirements requirements) {
    return requirements.filterRequirements(SUPPORTED);
  }

  /** Starts the service named by the scheduled job. */
  public static final class SchedulerWorker extends Worker {
    public SchedulerWorker(@NonNull Context context, @NonNull WorkerParameters params) {
      super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
      Intent intent = new Intent(getInputData().getString("service_action"))
          .setPackage(getInputData().getString("service_package"));
      // Starts the service at once and succeeds; ExoPlayer's worker rechecks the requirements,
      // retries when unmet, and starts a foreground service.
      getApplicationContext().startService(intent);
      return Result.success();
    }
  }
}
