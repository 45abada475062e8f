package com.bumptech.glide;

import android.content.Context;
import androidx.annotation.NonNull;
import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor writes from the @GlideModule index (app.glide2): Glide looks
 * this class up by name and runs the indexed library modules in order. Manifest parsing cannot
 * take their place, as it accepts only the old GlideModule interface.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  GeneratedAppGlideModuleImpl(Context context) {}

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    new com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule().registerComponents(context, glide, registry);
    new app.glide3.OkHttpGlideModule().registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return false;
  }

  @NonNull
  @Override
  Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }
}
