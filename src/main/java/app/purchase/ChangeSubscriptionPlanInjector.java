/*
 * Fragment-component entry point; PresenterFragmentBase casts its component to this type and calls
 * inject with the change-plan dialog fragment during attach.
 */
package app.purchase;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChangeSubscriptionPlanDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChangeSubscriptionPlanInjector {
  void inject(ChangeSubscriptionPlanDialogFragment fragment);
}
