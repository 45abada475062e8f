package keys

import kotlin.reflect.KClass

/** Router keys of the screens: a screen's key is its fragment's class name. */
object ScreenKeys {
    @JvmStatic
    fun keyOf(fragmentClass: KClass<*>): String = fragmentClass.java.name
}
