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
   * @param workSpecIds The {@link c8.r_2} ids that have met
   *                    their constraints
   */
  void onAllConstraintsMet(@NonNull List<String> workSpecIds);

  /**
   * Called when any of the constraints of a {@link c8.r_2} are not met.
   *
   * @param workSpecIds The {@link c8.r_2} ids whose constraints
   *                    are not met.
   */
  void onAllConstraintsNotMet(@NonNull List<String> workSpecIds);
}
