/*
 * Gives each tab type its fully qualified class name, which is used as the container fragment's
 * tag.
 */
package app.navigation.tabs

fun TabType.label(): String = this::class.java.name
