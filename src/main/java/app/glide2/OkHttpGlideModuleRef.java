/*
 * Registers Glide's OkHttp integration module, by class name, via GlideModuleRegistration.
 */
package app.glide2;

@GlideModuleRegistration(modules = "com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule")
public class OkHttpGlideModuleRef {
}
