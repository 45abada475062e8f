package work.constraints;

import android.content.Context;

import androidx.annotation.NonNull;

import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.Nullable;

import androidx.work.Logger;

import androidx.work.impl.constraints.controllers.BatteryChargingController;
import androidx.work.impl.constraints.controllers.BatteryNotLowController;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.constraints.controllers.NetworkConnectedController;
import androidx.work.impl.constraints.controllers.NetworkMeteredController;
import androidx.work.impl.constraints.controllers.NetworkNotRoamingController;
import androidx.work.impl.constraints.controllers.NetworkUnmeteredController;
import androidx.work.impl.constraints.controllers.StorageNotLowController;

/**
 * Keeps track of constraints for a given set of {@link WorkSpec}s.
 */
public class WorkConstraintsTracker implements ConstraintController.OnConstraintUpdatedCallback {

    private static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");

    @Nullable
    private final WorkConstraintsCallback callback;
    private final ConstraintController<?>[] controllers;
    private final Object lock;

    public WorkConstraintsTracker(@NonNull Context context,
                                  @NonNull androidx.work.impl.utils.taskexecutor.TaskExecutor taskExecutor,
                                  @Nullable WorkConstraintsCallback callback) {
        Context appContext = context.getApplicationContext();
        this.callback = callback;
        // Every work spec is checked against all seven controllers, and a single controller
        // reporting it constrained blocks it.
        this.controllers = new ConstraintController<?>[]{
                new BatteryChargingController(appContext, taskExecutor),
                new BatteryNotLowController(appContext, taskExecutor),
                new StorageNotLowController(appContext, taskExecutor),
                new NetworkConnectedController(appContext, taskExecutor),
                new NetworkUnmeteredController(appContext, taskExecutor),
                new NetworkNotRoamingController(appContext, taskExecutor),
                new NetworkMeteredController(appContext, taskExecutor)
        };
        this.lock = new Object();
    }

    /**
     * Package-private constructor that takes the controllers directly. The lock and callback
     * behave as in the public constructor.
     */
    @VisibleForTesting
    WorkConstraintsTracker(
            @Nullable WorkConstraintsCallback callback,
            ConstraintController<?>[] controllers) {
        this.callback = callback;
        this.controllers = controllers;
        this.lock = new Object();
    }
    /**
     * Notifies {@link WorkConstraintsCallback} with {@link WorkSpec}s whose constraints are
     * resolved.
     *
     * @param workSpecIds Identifier list for {@link WorkSpec}s that were updated.
     */
    @Override
    public void onConstraintMet(@NonNull List<String> workSpecIds) {
        // Shares the lock with replaceWorkSpecs, so a controller calling back mid-swap waits until
        // the swap is done.
        synchronized (lock) {
            // Only ids that pass every controller are delivered. The callback still fires, with an
            // empty list, when none pass.
            List<String> matchingWorkSpecIds = new ArrayList<>();
            for (String workSpecId : workSpecIds) {
                if (areConstraintsMet(workSpecId)) {
                    String message =
                            String.format("Constraints met for %s", workSpecId);
                    Logger.get().debug(TAG, message);
                    matchingWorkSpecIds.add(workSpecId);
                }
            }
            // deliver work spec IDs that match this listener's constraints if it may be interested
            if (callback != null) {
                callback.onAllConstraintsMet(matchingWorkSpecIds);
            }
        }
    }

    /**
     * Notifies {@link WorkConstraintsCallback} with {@link WorkSpec}s whose constraints are
     * not met.
     *
     * @param workSpecIds Identifier list for {@link WorkSpec}s that were updated
     */
    @Override
    public void onConstraintNotMet(@NonNull List<String> workSpecIds) {
        synchronized (lock) {
            if (callback != null) {
                // Ids are forwarded without checking, since one unmet controller is enough to
                // report them.
                callback.onAllConstraintsNotMet(workSpecIds);
            }
        }
    }

    /**
     * @param workSpecId The identifier for a {@link WorkSpec}
     * @return {@code true} If all the constraint proxies are satisfied - or if the {@code workSpecId}
     * has no constraint proxies.
     */
    public boolean areConstraintsMet(@NonNull String workSpecId) {
        synchronized (lock) {
            // Returns false at the first controller that constrains the id. With no controllers,
            // or none constraining it, the id counts as met.
            for (ConstraintController<?> controller : controllers) {
                if (controller.isWorkSpecConstrained(workSpecId)) {
                    String message =
                            String.format("Work %s constrained by %s",
                                    workSpecId,
                                    controller.getClass().getSimpleName());
                    Logger.get().debug(TAG, message);
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Replaces the set of {@link WorkSpec}s that are being tracked.
     */
    public void replaceWorkSpecs(@NonNull Iterable<WorkSpec> workSpecs) {
        synchronized (lock) {
            for (ConstraintController<?> controller : controllers) {
                // Listeners are detached first, so a controller updated early cannot report back
                // while the others still hold the old specs.
                controller.setCallback(null);
            }
            // Don't replace the tracker listener until replaced in all the controllers.
            for (ConstraintController<?> controller : controllers) {
                // workSpecs is iterated once per controller, so it must be re-iterable; a one-shot
                // Iterable would leave the later controllers with nothing.
                controller.replace(workSpecs);
            }
            for (ConstraintController<?> controller : controllers) {
                controller.setCallback(this);
            }
        }
    }

    /**
     * Resets the set of WorkSpecs.
     */
    public void reset() {
        synchronized (lock) {
            for (ConstraintController<?> controller : controllers) {
                controller.reset();
            }
        }
    }
}
