/*
 * Lazily creates one Cicerone with its own DefaultRouter per container tag and returns that same
 * instance for later lookups.
 */
package navigation2

import com.github.terrakok.cicerone.Cicerone
import java.util.HashMap

class LocalCiceroneHolder {

    private val holders = HashMap<String, Cicerone<DefaultRouter>>()

    fun getRouter(containerTag: String): Cicerone<DefaultRouter> {
        return holders[containerTag] ?: Cicerone.create(DefaultRouter()).also { holders[containerTag] = it }
    }
}
