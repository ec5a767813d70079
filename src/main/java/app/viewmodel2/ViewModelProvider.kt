/*
 * Returns the ViewModel stored under a key, creating and storing one when the entry is missing or
 * of another class.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelProvider.OnRequeryFactory
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass
import viewmodelsupport.ViewModelProviders

class ViewModelProvider(
        private val store: ViewModelStore,
        private val factory: Factory,
        private val extras: CreationExtras,
) {
    fun <T : ViewModel> getViewModel(
            modelClass: KClass<T>,
            key: String = ViewModelProviders.getDefaultKey(modelClass)
    ): T {
        val viewModel: ViewModel? = store.get(key)

        // isInstance is false for null, so a missing entry falls through to creation, as does an
        // entry of a different class, which the put then replaces.
        return if (modelClass.isInstance(viewModel)) {
            // A reused instance is passed to onRequery only when the factory implements
            // OnRequeryFactory.
            if (factory is OnRequeryFactory) {
                factory.onRequery(viewModel!!)
            }
            @Suppress("UNCHECKED_CAST")
            viewModel as T
        } else {
            // The copy adds the lookup key while leaving the caller's extras unchanged.
            MutableCreationExtras(extras).apply {
                set(ViewModelProviders.ViewModelKey, key)
            }.let {
                val newViewModel = createViewModel(factory, modelClass, it)
                store.put(key, newViewModel)
                newViewModel
            }
        }
    }
}
