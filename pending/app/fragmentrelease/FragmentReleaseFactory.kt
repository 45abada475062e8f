package app.fragmentrelease

import androidx.fragment.app.Fragment
import cq.h_2
import cq.i_2
import eq.e_2
import java.lang.ref.WeakReference

@h_2
@e_2(gq.c_2::class)
object FragmentReleaseFactory {
    @i_2
    @tq.c_2
    fun create(
        fragment: Fragment
    ): ReleaseTarget {
        // Each call returns a new controller with its own weak reference to the fragment.
        return FragmentReleaseController(
            WeakReference(
                fragment
            )
        )
    }
}
