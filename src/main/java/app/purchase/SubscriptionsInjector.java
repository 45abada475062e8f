/*
 * Fragment-component entry point; PresenterFragment's inject casts its component to this type and
 * calls inject with the subscription fragment.
 */
package app.purchase;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SubscriptionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SubscriptionsInjector {
  void inject(SubscriptionFragment fragment);
}
