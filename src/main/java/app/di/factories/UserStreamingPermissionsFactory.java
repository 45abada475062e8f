/*
 * Supplies PlaybackAccess by resolving a PlaybackPolicy and passing it to
 * ServicesModule.INSTANCE.provideStreamingPermissions, which must not return null. The
 * PlaybackPolicy type is the one UserPermissionsFactory produces.
 */
package app.di.factories;

import app.core.PlaybackPolicy;
import app.playback7.PlaybackAccess;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserStreamingPermissionsFactory implements Factory<PlaybackAccess> {
  /**
   * Resolved only inside get(), so the policy is not created along with the factory.
   */
  private final Provider<PlaybackPolicy> userStreamingPermissionsProvider;

  public UserStreamingPermissionsFactory(
      Provider<PlaybackPolicy> userStreamingPermissionsProvider) {
    this.userStreamingPermissionsProvider = userStreamingPermissionsProvider;
  }

  @Override
  public PlaybackAccess get() {
    return provideUserStreamingPermissions(userStreamingPermissionsProvider.get());
  }

  public static UserStreamingPermissionsFactory create(
      Provider<PlaybackPolicy> userStreamingPermissionsProvider) {
    return new UserStreamingPermissionsFactory(userStreamingPermissionsProvider);
  }

  public static PlaybackAccess provideUserStreamingPermissions(
      PlaybackPolicy userStreamingPermissions) {
    // A null from the module throws NullPointerException here rather than becoming the binding.
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideStreamingPermissions(userStreamingPermissions));
  }
}
