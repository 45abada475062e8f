/*
 * Produces the ConfirmListener that StorageModule.provideMigration builds from a Migration and a
 * NukeLegacyStorageMigration. get() resolves the two dependencies, Migration first, and passes
 * them to the static provideLegacyStorageMigration, which checks the result for null before it is
 * handed out.
 */
package app.di3;

import app.common.ConfirmListener;
import app.migration.NukeLegacyStorageMigration;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import app.storage.migration.Migration;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LegacyStorageMigrationFactory implements Factory<ConfirmListener> {
  private final Provider<Migration> migrationProvider;

  private final Provider<NukeLegacyStorageMigration> nukeLegacyStorageMigrationProvider;

  public LegacyStorageMigrationFactory(Provider<Migration> migrationProvider,
      Provider<NukeLegacyStorageMigration> nukeLegacyStorageMigrationProvider) {
    this.migrationProvider = migrationProvider;
    this.nukeLegacyStorageMigrationProvider = nukeLegacyStorageMigrationProvider;
  }

  @Override
  public ConfirmListener get() {
    // Each call builds through the module again; this factory holds no cached ConfirmListener
    // between calls.
    return provideLegacyStorageMigration(migrationProvider.get(), nukeLegacyStorageMigrationProvider.get());
  }

  public static LegacyStorageMigrationFactory create(
      Provider<Migration> migrationProvider,
      Provider<NukeLegacyStorageMigration> nukeLegacyStorageMigrationProvider) {
    return new LegacyStorageMigrationFactory(migrationProvider, nukeLegacyStorageMigrationProvider);
  }

  public static ConfirmListener provideLegacyStorageMigration(Migration migration,
      NukeLegacyStorageMigration nukeLegacyStorageMigration) {
    // checkNotNullFromProvides turns a null result from provideMigration into a
    // NullPointerException, so a returned ConfirmListener is never null.
    return Preconditions.checkNotNullFromProvides(StorageModule.INSTANCE.provideMigration(migration, nukeLegacyStorageMigration));
  }
}
