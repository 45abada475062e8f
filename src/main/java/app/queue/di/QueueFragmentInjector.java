/*
 * Entry point installed in the fragment component, through which a QueueFragment gets its fields
 * filled by calling inject().
 */
package app.queue.di;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import net.bravatec.livephish.ui.stash.queue.QueueFragment;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = QueueFragment.class
)
public interface QueueFragmentInjector {
  void inject(QueueFragment queueFragment);
}
