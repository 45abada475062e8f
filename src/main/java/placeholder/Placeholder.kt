/*
 * Declares an empty internal class with no members or behavior.
 */
package placeholder

internal class Placeholder
