package s60

import android.app.Activity
import cq.h_2
import cq.i_2
import eq.e_2
import gq.a_2
import java.lang.ref.WeakReference

@e_2(a_2::class)
@h_2
object SystemBarsModule {
    /**
     * The activity is held through a WeakReference, so the controller does not retain it.
     */
    @i_2
    @tq.b_2
    fun createSystemBarsController(activity: Activity): SystemBarsController =
        SystemBarsController(
            WeakReference(activity),
            2,
        )
}
