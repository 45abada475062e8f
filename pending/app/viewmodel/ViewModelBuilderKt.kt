/*
 * Registers ViewModel initializers under their reified class inside a builder lambda, then turns
 * the configured ViewModelBuilder into a ViewModelProvider.Factory.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <reified VM : ViewModel> ViewModelBuilder.viewModel(noinline initializer: (ViewModelExtras) -> VM) {
    addInitializer(VM::class, initializer)
}

fun build(builder: ViewModelBuilder.() -> Unit): ViewModelProvider.Factory =
    ViewModelBuilder().also(builder).build()
