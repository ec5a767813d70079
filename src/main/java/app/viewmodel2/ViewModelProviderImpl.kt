@file:JvmName("ViewModelProviderImpl")

package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider.Factory
import kotlin.reflect.KClass

fun <VM : ViewModel> createViewModel(
        factory: Factory,
        modelClass: KClass<VM>,
        extras: CreationExtras
): VM {
    // Falls back to the older create overloads when the factory does not implement the newer ones.
    return try {
        factory.create(modelClass, extras)
    } catch (e: AbstractMethodError) {
        try {
            factory.create(modelClass.java, extras)
        } catch (e: AbstractMethodError) {
            // Last fallback, for factories that implement only the class-only overload; an
            // AbstractMethodError here propagates.
            factory.create(modelClass.java)
        }
    }
}
