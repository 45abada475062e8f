/*
 * Provides ScreenNavigator to Hilt's fragment component. Each fragment gets one scoped
 * FragmentNavigator, built from that fragment held through a WeakReference and from the
 * application context.
 */
package app.navigation

import android.content.Context
import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import java.lang.ref.WeakReference
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(FragmentComponent::class)
object NavigatorModule {

    @Provides
    @dagger.hilt.android.scopes.FragmentScoped
    fun provideNavigator(
        fragment: Fragment,
        @ApplicationContext context: Context
    ): ScreenNavigator = FragmentNavigator(WeakReference(fragment), context)
}
