package com.salesforce.marketingcloud.sfmcsdk.components.identity

/**
 * Helper class that provides a scoped [Identity.Builder].
 *
 * @property builder A [Identity.Builder] to edit.
 */
@IdentityMarker
class AttributesEditor internal constructor(internal val builder: Identity.Builder) {

    /**
     * Allows putting the key and value of [pair] into the current [Identity] instance before use in
     * [IdentityManager.update].
     *
     * @param pair
     */
    operator fun plusAssign(pair: Pair<String, String>) = builder.putAttribute(pair.first, pair.second)

    /**
     * Allows putting [key] and [value] into the current [Identity] instance before use in
     * [IdentityManager.update].
     *
     * @param key
     * @param value
     */
    fun put(key: String, value: String?) = builder.putAttribute(key, value)

    /**
     * Allows putting a map into the current [Identity] instance before use in
     * [IdentityManager.update].
     *
     * @param attrs
     */
    fun putAll(attrs: Map<out String, String?>) = builder.putAllAttributes(attrs)

    /**
     * Convenience method to allow adding individual attributes via an assignment extension.
     *
     * @param key
     * @param value
     */
    operator fun set(key: String, value: String?) = builder.putAttribute(key, value)

    /**
     * Sets all of the values from [attrs] to the current [Identity] instance before use in
     * [IdentityManager.update]
     *
     * @param attrs
     */
    operator fun set(attrs: Map<out String, String>) = builder.setAttributes(attrs)

    /**
     * Allows removing an attribute before use in [IdentityManager.update].
     *
     * @param key
     */
    infix fun clear(key: String) = builder.clearAttribute(key)

    /**
     * Allows removing a list of attributes before use in [IdentityManager.update].
     *
     * @param keys
     */
    infix fun clear(keys: List<String>) = builder.clearAttributes(keys)

    /**
     * Removes a set of attributes before use in [IdentityManager.update].
     *
     * @param keys
     */
    fun clear(vararg keys: String) = builder.clearAttributes(*keys)

    /**
     * Removes all attributes before use in [IdentityManager.update].
     */
    fun clearAll() = builder.clearAllAttributes()
}
