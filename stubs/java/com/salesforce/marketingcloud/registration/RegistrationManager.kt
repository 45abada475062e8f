/* Stand-in for the marketing cloud SDK's registration (see MarketingCloudSdk.kt): contact key,
 * tags and attributes kept in memory; an edit applies on commit(). */
package com.salesforce.marketingcloud.registration

class RegistrationManager {
    var contactKey: String? = null
        private set
    private val tags = linkedSetOf<String>()
    val attributes = linkedMapOf<String, String>()

    fun getTags(): Set<String> = tags.toSet()

    fun edit() = Editor()

    inner class Editor {
        private val ops = mutableListOf<() -> Unit>()

        fun setContactKey(key: String) = apply { ops += { contactKey = key } }
        fun addTag(tag: String) = apply { ops += { tags += tag } }
        fun removeTag(tag: String) = apply { ops += { tags -= tag } }
        fun removeTags(vararg t: String) = apply { ops += { tags.removeAll(t.toSet()) } }
        fun removeTags(t: Collection<String>) = apply { ops += { tags.removeAll(t.toSet()) } }
        fun setAttribute(key: String, value: String): Editor? = apply { ops += { attributes[key] = value } }
        fun clearAttribute(key: String) = apply { ops += { attributes.remove(key) } }
        // Applies the queued edits in call order and always returns true; unlike the SDK, nothing
        // is sent to a server.
        fun commit(): Boolean { ops.forEach { it() }; ops.clear(); return true }
    }
}
