/*
 * Collects one creation function per ViewModel class and turns the collected set into a Factory
 * through a helper.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider.Factory
import kotlin.reflect.KClass
import viewmodelsupport.ClassNames
import viewmodelsupport.ViewModelProviders

class ViewModelInitializerBuilder {
    private val initializers: MutableMap<KClass<*>, ViewModelInitializer<*>> = mutableMapOf()

    fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: (CreationExtras) -> T) {
        // Registering the same class twice throws IllegalArgumentException naming that class, so
        // each class maps to exactly one initializer.
        if (clazz in initializers) {
            throw IllegalArgumentException(
                "A `initializer` with the same `clazz` has already been added: " +
                    "${ClassNames.canonicalName(clazz)}."
            )
        }

        initializers[clazz] = ViewModelInitializer(clazz, initializer)
    }

    /**
     * Because the backing map keeps insertion order, the factory receives initializers in the
     * order they were added.
     */
    fun build(): Factory = ViewModelProviders.createInitializerFactory(initializers.values)
}
