/*
 * Hilt entry point in the fragment component; AddReviewFragment receives its injected dependencies
 * by passing itself to inject.
 */
package reviews;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import net.bravatec.livephish.ui.common.release.reviews.add.AddReviewFragment;

@OriginatingElement(
    topLevelClass = AddReviewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReviewAddFragmentComponent {
  void inject(AddReviewFragment fragment);
}
