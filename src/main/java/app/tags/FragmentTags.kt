package app.tags

import kotlin.reflect.KClass

/** The tag a fragment or dialog is shown and found under: its class name. */
object FragmentTags {
    @JvmStatic fun tagFor(clazz: KClass<*>): String = clazz.java.name
    @JvmStatic fun tagFor(clazz: Class<*>): String = clazz.name
    @JvmStatic fun tagOf(clazz: KClass<*>): String = tagFor(clazz)
    @JvmStatic fun tagOf(clazz: Class<*>): String = tagFor(clazz)
}
