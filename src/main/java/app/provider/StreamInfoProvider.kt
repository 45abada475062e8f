/*
 * Exposes a nullable DefaultRouter, named streamInfo, for implementers to supply.
 */
package app.provider

import navigation2.DefaultRouter

interface StreamInfoProvider {
    val streamInfo: DefaultRouter?
}
