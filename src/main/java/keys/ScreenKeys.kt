package keys

import kotlin.reflect.KClass

/** Screen keys of the fragment screens: a screen's key is its fragment's class name. */
object ScreenKeys {

    fun keyOf(fragmentClass: KClass<*>): String = fragmentClass.java.name
}
