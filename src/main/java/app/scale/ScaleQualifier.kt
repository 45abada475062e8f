/*
 * Maps four scale steps to short and decimal text labels.
 */
package app.scale

enum class ScaleQualifier(val qualifier: String, val decimalQualifier: String) {
  X1("1x", "1.0"),
  X2("2x", "2.0"),
  X3("3x", "3.0"),
  X4("4x", "4.0");
}
