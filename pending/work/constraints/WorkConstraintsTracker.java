package work.constraints;

import android.content.Context;

import androidx.annotation.NonNull;

import c8.r_2;

import java.util.ArrayList;
import java.util.List;

import n.k1_2;
import n.p0_2;

import s7.l_2;

import z7.a_2;
import z7.b_2;
import z7.c_2;
import z7.d_2;
import z7.e_2;
import z7.f_2;
import z7.g_2;
import z7.h_2;

/**
 * Keeps track of constraints for a given set of {@link r_2}s.
 */
public class WorkConstraintsTracker implements c_2.a_2 {

    private static final String TAG = l_2.f("WorkConstraintsTracker");

    @p0_2
    private final WorkConstraintsCallback callback;
    private final c_2<?>[] controllers;
    private final Object lock;

    public WorkConstraintsTracker(@NonNull Context context,
                                  @NonNull f8.a_2 taskExecutor,
                                  @p0_2 WorkConstraintsCallback callback) {
        Context appContext = context.getApplicationContext();
        this.callback = callback;
        // Every work spec is checked against all seven controllers, and a single controller
        // reporting it constrained blocks it.
        this.controllers = new c_2<?>[]{
                new a_2(appContext, taskExecutor),
                new b_2(appContext, taskExecutor),
                new h_2(appContext, taskExecutor),
                new d_2(appContext, taskExecutor),
                new g_2(appContext, taskExecutor),
                new f_2(appContext, taskExecutor),
                new e_2(appContext, taskExecutor)
        };
        this.lock = new Object();
    }

    /**
     * Package-private constructor that takes the controllers directly. The lock and callback
     * behave as in the public constructor.
     */
    @k1_2
    WorkConstraintsTracker(
            @p0_2 WorkConstraintsCallback callback,
            c_2<?>[] controllers) {
        this.callback = callback;
        this.controllers = controllers;
        this.lock = new Object();
    }
    /**
     * Notifies {@link WorkConstraintsCallback} with {@link r_2}s whose constraints are
     * resolved.
     *
     * @param workSpecIds Identifier list for {@link r_2}s that were updated.
     */
    @Override
    public void a(@NonNull List<String> workSpecIds) {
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
                    l_2.c().a(TAG, message);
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
     * Notifies {@link WorkConstraintsCallback} with {@link r_2}s whose constraints are
     * not met.
     *
     * @param workSpecIds Identifier list for {@link r_2}s that were updated
     */
    @Override
    public void b(@NonNull List<String> workSpecIds) {
        synchronized (lock) {
            if (callback != null) {
                // Ids are forwarded without checking, since one unmet controller is enough to
                // report them.
                callback.onAllConstraintsNotMet(workSpecIds);
            }
        }
    }

    /**
     * @param workSpecId The identifier for a {@link r_2}
     * @return {@code true} If all the constraint proxies are satisfied - or if the {@code workSpecId}
     * has no constraint proxies.
     */
    public boolean areConstraintsMet(@NonNull String workSpecId) {
        synchronized (lock) {
            // Returns false at the first controller that constrains the id. With no controllers,
            // or none constraining it, the id counts as met.
            for (c_2<?> controller : controllers) {
                if (controller.d(workSpecId)) {
                    String message =
                            String.format("Work %s constrained by %s",
                                    workSpecId,
                                    controller.getClass().getSimpleName());
                    l_2.c().a(TAG, message);
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Replaces the set of {@link r_2}s that are being tracked.
     */
    public void replaceWorkSpecs(@NonNull Iterable<r_2> workSpecs) {
        synchronized (lock) {
            for (c_2<?> controller : controllers) {
                // Listeners are detached first, so a controller updated early cannot report back
                // while the others still hold the old specs.
                controller.g(null);
            }
            // Don't replace the tracker listener until replaced in all the controllers.
            for (c_2<?> controller : controllers) {
                // workSpecs is iterated once per controller, so it must be re-iterable; a one-shot
                // Iterable would leave the later controllers with nothing.
                controller.e(workSpecs);
            }
            for (c_2<?> controller : controllers) {
                controller.g(this);
            }
        }
    }

    /**
     * Resets the set of WorkSpecs.
     */
    public void reset() {
        synchronized (lock) {
            for (c_2<?> controller : controllers) {
                controller.f();
            }
        }
    }
}
