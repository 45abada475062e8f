package analytics2

import nb.n1_2
import nb.o1_2
import wd.e_2

internal class DefaultPlayerAnalyticsCollector(
    defaultListeners: Set<o1_2>
) : n1_2(e_2.a) {

    /**
     * Every listener in the set goes to H1 once, at construction.
     */
    init {
        defaultListeners.forEach {
            H1(it)
        }
    }

}
