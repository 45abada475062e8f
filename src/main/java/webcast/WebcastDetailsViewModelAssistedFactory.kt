package webcast

import dagger.assisted.AssistedFactory

/**
 * Makes the details view model for one webcast id; WebcastViewModelFactoryImpl implements it.
 */
@AssistedFactory
interface WebcastDetailsViewModelAssistedFactory {
    fun create(webcastId: String): WebcastDetailsViewModel
}
