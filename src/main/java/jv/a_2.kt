/*
 * Three cache modes. a() returns HASH_MAP, which is also b_2's default.
 */
package jv

enum class a_2 {
    SPARSE_ARRAY,
    HASH_MAP,
    NO_CACHE;

    companion object {
        private val DEFAULT = HASH_MAP

        fun a(): a_2 {
            return DEFAULT
        }
    }
}
