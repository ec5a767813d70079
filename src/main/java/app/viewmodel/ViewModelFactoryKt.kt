/*
 * Composable helper that wraps the owner's default view model factory through
 * ViewModelFactoryProvider.create, using the current Compose context, and returns null when the
 * owner offers no default factory.
 */
package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.b0_2
import factory.ViewModelFactoryProvider

/**
 * PublishedApi lets public inline functions in this module call this internal function.
 */
@PublishedApi
@Composable
internal  fun viewModelFactory(owner: b0_2): ViewModelProvider.Factory? {
    return if (owner is HasDefaultViewModelProviderFactory) {
        ViewModelFactoryProvider.create(
            LocalContext.current,
            owner.defaultViewModelProviderFactory
        )
    } else null
}
