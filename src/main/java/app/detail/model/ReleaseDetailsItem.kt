/*
 * Closed root of all rows the release detail list can show.
 */
package app.detail.model

sealed class ReleaseDetailsItem
