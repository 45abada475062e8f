/*
 * Declares a single contract for objects whose contents can be cleared.
 */
package app.scale

interface Clearable {
  fun clear()
}
