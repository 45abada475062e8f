/*
 * Hilt entry point installed in the fragment component. It exposes inject3, which
 * BaseInjectedFragment calls to fill DownloadDialog's injected fields.
 */
package app.download;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
  topLevelClass = DownloadDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DownloadDialogComponent {
  void inject3(DownloadDialog downloadDialog);
}
