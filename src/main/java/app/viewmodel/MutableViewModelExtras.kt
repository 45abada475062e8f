/*
 * Adds a setter to ViewModelExtras; the map starts with a copy of the given extras' entries, and
 * get casts each value unchecked.
 */
package app.viewmodel

/** A mutable [ViewModelExtras]. */
class MutableViewModelExtras(initialExtras: ViewModelExtras = ViewModelExtras.EmptyViewModelExtras) :
    ViewModelExtras() {

    init {
        values.putAll(initialExtras.values)
    }

    override operator fun <T> get(key: ViewModelKey<T>) = values[key] as T?

    operator fun <T> set(key: ViewModelKey<T>, t: T) {
        values[key] = t
    }
}
