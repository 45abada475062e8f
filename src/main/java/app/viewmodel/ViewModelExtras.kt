package app.viewmodel

/**
 * A map of extras keyed by [ViewModelKey].
 *
 * Use [MutableViewModelExtras] to add values.
 */
abstract class ViewModelExtras {

    /**
     * Entries live in this shared map so that MutableViewModelExtras can copy them from any
     * initial extras.
     */
    val values: MutableMap<ViewModelKey<*>, Any?> = mutableMapOf()

    /** A key to an item stored in the [ViewModelExtras]. */
    interface ViewModelKey<T>

    /** @return The value stored in the [ViewModelExtras]. */
    abstract operator fun <T> get(key: ViewModelKey<T>): T?

    object EmptyViewModelExtras : ViewModelExtras() {
        override fun <T> get(key: ViewModelKey<T>): T? = null
    }
}
