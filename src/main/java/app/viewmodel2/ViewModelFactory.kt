/*
 * Adapts a fixed set of initializers to the lifecycle Factory interface, delegating creation by
 * class and extras to a helper and casting its result to the requested type.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider.Factory
import viewmodelsupport.ViewModelProviders

class ViewModelFactory(
        private vararg val initializers: ViewModelInitializer<*>
) : Factory {

    override fun <VM : ViewModel> create(modelClass: Class<VM>, extras: CreationExtras): VM {
        @Suppress("UNCHECKED_CAST")
        return ViewModelProviders.createViewModelFromInitializers(
                modelClass.kotlin,
                extras,
                *initializers
        ) as VM
    }
}
