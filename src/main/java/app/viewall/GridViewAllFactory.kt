/*
 * Assisted-injection factory: Dagger supplies the dependencies and the caller supplies the
 * ViewAllMode.
 */
package app.viewall

import dagger.assisted.AssistedFactory

@AssistedFactory
interface GridViewAllFactory {
    fun create(mode: ViewAllMode): GridViewAllViewModelFactory
}
