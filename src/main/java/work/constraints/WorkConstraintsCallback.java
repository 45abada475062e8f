package work.constraints;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * A callback for when constraints are updated.
 */
public interface WorkConstraintsCallback {
  /**
   * Called when all the constraints of {@code workSpecIds} are met.
   *
   * @param workSpecIds The {@link androidx.work.impl.model.WorkSpec} ids that have met
   *                    their constraints
   */
  void onAllConstraintsMet(@NonNull List<String> workSpecIds);

  /**
   * Called when any of the constraints of a {@link androidx.work.impl.model.WorkSpec} are not met.
   *
   * @param workSpecIds The {@link androidx.work.impl.model.WorkSpec} ids whose constraints
   *                    are not met.
   */
  void onAllConstraintsNotMet(@NonNull List<String> workSpecIds);
}
