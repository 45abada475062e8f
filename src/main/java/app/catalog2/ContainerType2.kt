/*
 * Lists two container kinds, each paired with a lowercase string value.
 */
package app.catalog2

enum class ContainerType2(val value: String) {
    SHOW("show"),

    ALBUM("album")
}
