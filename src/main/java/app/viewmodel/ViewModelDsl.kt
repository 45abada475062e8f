package app.viewmodel

/**
 * Marks declarations of the ViewModel building DSL.
 */
@DslMarker
annotation class ViewModelDsl
