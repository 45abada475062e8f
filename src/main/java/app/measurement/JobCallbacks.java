/*
 * Job hooks: a stop decision by int, intent handling, and finishing a job with a flag.
 */
package app.measurement;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobCallbacks {
    boolean shouldStopJob(int i);
    void handleIntent(Intent intent);
    void finishJob(JobParameters jobParameters, boolean flag);
}
