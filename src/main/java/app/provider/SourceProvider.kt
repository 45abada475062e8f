/*
 * Exposes an optional StreamInfoProvider through one nullable source property.
 */
package app.provider

interface SourceProvider {
    val source: StreamInfoProvider?
}
