/*
 * Wraps a signals string with value equality and hashing on that string; toString puts a fixed
 * label before it.
 */
package app.ads

class AdSelectionSignals2(val signals: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdSelectionSignals2) return false
        return signals == other.signals
    }

    override fun hashCode(): Int {
        return signals.hashCode()
    }

    override fun toString() = "AdSelectionSignals: $signals"
}
