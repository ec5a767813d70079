package app.viewmodel2

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/**
 * Pairs a [ViewModel] class with the function that creates it from [CreationExtras].
 *
 * @see [ViewModelInitializerBuilder] collects initializers into a factory.
 */
class ViewModelInitializer<T : ViewModel>(
    val clazz: KClass<T>,
    val initializer: (CreationExtras) -> T
)
