package app.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Pairs a [viewModelClass] with the [initializer] that creates it.
 *
 * Inside [initializer], you can use an instance of [ViewModelExtras] to retrieve any extras
 * associated with a ViewModel.
 */
class ViewModelInitializer<T : ViewModel>(
    val viewModelClass: Class<T>,
    val initializer: (ViewModelExtras) -> T
)
