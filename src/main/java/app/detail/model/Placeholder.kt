/*
 * Provides one shared ReleaseDetailsItem instance that carries no data.
 */
package app.detail.model

object Placeholder : ReleaseDetailsItem()
