/*
 * Hilt module that gives each fragment-scoped component one ReleaseTarget: a
 * FragmentReleaseController that wraps the component's fragment in a WeakReference.
 */
package app.fragmentrelease

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import java.lang.ref.WeakReference

@Module
@InstallIn(dagger.hilt.android.components.FragmentComponent::class)
object FragmentReleaseFactory {
    @Provides
    @dagger.hilt.android.scopes.FragmentScoped
    fun create(
        fragment: Fragment
    ): ReleaseTarget {
        return FragmentReleaseController(
            WeakReference(
                fragment
            )
        )
    }
}
