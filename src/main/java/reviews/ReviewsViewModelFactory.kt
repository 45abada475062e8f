/*
 * Dagger assisted factory that builds a view-model factory for a given release id.
 */
package reviews

import dagger.assisted.AssistedFactory

@AssistedFactory
interface ReviewsViewModelFactory {

    fun createViewModelFactory(releaseId: String): ReviewsViewModelFactoryImpl
}
