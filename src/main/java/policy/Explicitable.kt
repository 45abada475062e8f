/*
 * Contract for objects that report whether their content is explicit.
 */
package policy

interface Explicitable {
    fun isExplicit(): Boolean
}
