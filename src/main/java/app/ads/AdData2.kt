/*
 * Immutable value pairing a render Uri with a metadata string, compared and hashed by both fields.
 */
package app.ads

import android.net.Uri

class AdData2(
    val renderUri: Uri,
    val metadata: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdData2) return false
        return renderUri == other.renderUri && metadata == other.metadata
    }

    override fun hashCode(): Int {
        // Combines both field hashes with multiplier 31, consistent with equals.
        return renderUri.hashCode() * 31 + metadata.hashCode()
    }

    override fun toString() = "AdData: renderUri=$renderUri, metadata='$metadata'"
}
