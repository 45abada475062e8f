/*
 * Supplies a list of string pairs from any implementing source.
 */
package app.scale

interface PairSource {
  fun listPairs(): List<Pair<String, String>>
}
