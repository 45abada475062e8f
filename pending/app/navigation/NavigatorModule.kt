package app.navigation

import android.content.Context
import androidx.fragment.app.Fragment
import cq.h_2
import cq.i_2
import eq.e_2
import gq.c_2
import java.lang.ref.WeakReference
import sq.b_2

@h_2
@e_2(c_2::class)
object NavigatorModule {

    @i_2
    @tq.c_2
    fun provideNavigator(
        fragment: Fragment,
        @b_2 context: Context
    ): ScreenNavigator = FragmentNavigator(WeakReference(fragment), context)
}
