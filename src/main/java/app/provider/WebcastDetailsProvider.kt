/*
 * Requires implementers to supply a non-null DefaultRouter as details.
 */
package app.provider

import navigation2.DefaultRouter

interface WebcastDetailsProvider {
    val details: DefaultRouter
}
