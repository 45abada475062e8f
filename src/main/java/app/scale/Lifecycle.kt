/*
 * Pairs an init step with a matching release step for implementers.
 */
package app.scale

interface Lifecycle {
  fun init()
  fun release()
}
