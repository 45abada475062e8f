/*
 * Names one Glide module, by class name, for registration through GlideModuleRegistration.
 */
package app.glide2;

@GlideModuleRegistration(modules = "net.bravatec.livephish.ui.util.glide.OkHttpLibraryGlideModule")
public class AppOkHttpGlideModuleRef {
}
