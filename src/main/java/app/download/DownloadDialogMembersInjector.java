/*
 * Dagger members injector for DownloadDialog. injectMembers resolves both providers and writes the
 * results into playlistCreator and releaseRepository through two static helpers. The helpers can
 * also be called directly with ready-made values, which bypasses the providers.
 */
package app.download;

import app.release2.LoadReleaseDetailsUseCase;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import net.bravatec.livephish.core.CatalogRepository;

@QualifierMetadata
@DaggerGenerated
public final class DownloadDialogMembersInjector implements MembersInjector<DownloadDialog> {
  private final Provider<CatalogRepository> coreControllerProvider;

  private final Provider<LoadReleaseDetailsUseCase> loadReleaseDetailsUseCaseProvider;

  public DownloadDialogMembersInjector(Provider<CatalogRepository> coreControllerProvider,
      Provider<LoadReleaseDetailsUseCase> loadReleaseDetailsUseCaseProvider) {
    this.coreControllerProvider = coreControllerProvider;
    this.loadReleaseDetailsUseCaseProvider = loadReleaseDetailsUseCaseProvider;
  }

  public static MembersInjector<DownloadDialog> create(
      Provider<CatalogRepository> coreControllerProvider,
      Provider<LoadReleaseDetailsUseCase> loadReleaseDetailsUseCaseProvider) {
    return new DownloadDialogMembersInjector(coreControllerProvider, loadReleaseDetailsUseCaseProvider);
  }

  @Override
  public void injectMembers(DownloadDialog instance) {
    // The order is fixed: the repository is resolved and set before the use case is asked for. If
    // a provider throws, the fields after it stay unset.
    injectCoreController(instance, coreControllerProvider.get());
    injectLoadReleaseDetailsUseCase(instance, loadReleaseDetailsUseCaseProvider.get());
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.common.release.download.DownloadDialog.coreController")
  public static void injectCoreController(DownloadDialog instance, CatalogRepository coreController) {
    // This is direct field assignment from another class, so the field must be non-private and
    // visible within this package.
    instance.playlistCreator = coreController;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.common.release.download.DownloadDialog.loadReleaseDetailsUseCase")
  public static void injectLoadReleaseDetailsUseCase(DownloadDialog instance,
      LoadReleaseDetailsUseCase loadReleaseDetailsUseCase) {
    instance.releaseRepository = loadReleaseDetailsUseCase;
  }
}
