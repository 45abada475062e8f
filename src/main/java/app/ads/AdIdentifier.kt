/*
 * Wraps an identifier string so two instances are equal exactly when their strings are equal;
 * toString returns the raw string.
 */
package app.ads

class AdIdentifier(val identifier: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdIdentifier) return false
        return identifier == other.identifier
    }

    override fun hashCode(): Int {
        return identifier.hashCode()
    }

    override fun toString() = identifier
}
