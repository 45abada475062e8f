package ju

import kotlin.random.Random
import java.util.regex.MatchResult
import java.util.regex.Matcher

internal open class Jdk8PlatformImplementations : kotlin.internal.jdk7.JDK7PlatformImplementations() {
    /**
     * Read by reflection once, on first access; where Build is absent, the lookup fails and leaves
     * null.
     */
    private object ReflectSdkVersion {
        @JvmField
        val sdkInt: Int? = getSDK_INT()
        
        private fun getSDK_INT(): Int? {
            var version: Int? = null // stays null when the version is unknown or not positive
            try {
                val versionFieldClass = Class.forName("android.os.Build\$VERSION")
                val sdkIntField = versionFieldClass.getField("SDK_INT")
                val res = sdkIntField[null] as? Int
                if (res != null && res > 0) {
                    version = res
                }
            } catch (e: Throwable) {
            }
            return version
        }
    }
    
    // An unknown SDK version counts as new enough
    private fun isSdkAtLeast(sdk: Int): Boolean {
        val version = ReflectSdkVersion.sdkInt
        return version == null || version >= sdk
    }
    
    override fun defaultPlatformRandom(): Random {
        // Version 34 and above, or an unknown version, use PlatformThreadLocalRandom; older versions fall back to the
        // parent.
        return if (isSdkAtLeast(34))
            kotlin.random.jdk8.PlatformThreadLocalRandom()
        else
            super.defaultPlatformRandom()
    }
    
    override fun getMatchResultNamedGroup(matchResult: MatchResult, name: String): MatchGroup? {
        // Named groups need a Matcher; any other MatchResult is rejected.
        val matcher = matchResult as? Matcher
            ?: throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
        val range = matcher.start(name)..<matcher.end(name)
        // start is -1 when the named group took no part in the match, giving null.
        return if (range.start >= 0) MatchGroup(matcher.group(name), range) else null
    }
    
}
