/*
 * Delegates suppressed-exception handling to Throwable's own methods when the Android SDK level is
 * at least 19, and to the inherited PlatformImplementations versions otherwise. The SDK level is
 * read once, by reflection, in ReflectSdkVersion.
 */
package app.platform

internal open class JDK7PlatformImplementations : kotlin.internal.PlatformImplementations() {

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    override fun getSuppressed(cause: Throwable): List<Throwable> {
        return if (isSdkAtLeast(19)) cause.suppressed.toList() else super.getSuppressed(cause)
    }

    // Android SDK level read via reflection; null when it is unavailable or not positive.
    private object ReflectSdkVersion {
        @JvmField
        val sdkInt: Int? =
            runCatching { Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int }
                .getOrNull()
                ?.takeIf { it > 0 }
    }

    /**
     * A null level, as on a plain JVM, counts as new enough and gives true; a level of 18 checked
     * against 19 gives false.
     */
    private fun isSdkAtLeast(version: Int): Boolean = ReflectSdkVersion.sdkInt?.let { it >= version } ?: true
}
