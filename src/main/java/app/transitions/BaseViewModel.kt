package app.transitions

import androidx.lifecycle.ViewModel
import dispatchers.DispatchersProvider

/**
 * Base of the coroutine view models: each gives the dispatchers its work runs on, which the
 * launch helpers in `viewmodel` use.
 */
abstract class BaseViewModel : ViewModel() {
    abstract val dispatchersProvider: DispatchersProvider
}
