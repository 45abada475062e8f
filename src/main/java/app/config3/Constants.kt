/*
 * Holds one shared compile-time integer limit.
 */
package app.config3

object Constants {

    const val LIMIT = 990
}
