/*
 * Chooses a ViewModelProvider.Factory. It uses the lazily held owner's default factory when the
 * owner exposes one, and otherwise falls back to the fragment's own default factory.
 */
package br.com.jalvirel.gastro.modules.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

public class NewHomeFragmentSpecialViewModelsDefault5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<*>
) : Function0<ViewModelProvider.Factory> {

    public override fun invoke(): ViewModelProvider.Factory {
        val owner = this.ownerDelegate.value as ViewModelStoreOwner
        val hasDefaultViewModelProviderFactory = if (owner is HasDefaultViewModelProviderFactory) owner else null
        // This is null when the owner does not implement HasDefaultViewModelProviderFactory. For
        // example, a plain ViewModelStoreOwner ends up with the fragment's factory.
        val defaultViewModelProviderFactory = if (hasDefaultViewModelProviderFactory != null) hasDefaultViewModelProviderFactory.defaultViewModelProviderFactory else null
        return if (defaultViewModelProviderFactory == null) this.fragment.defaultViewModelProviderFactory else defaultViewModelProviderFactory
    }
}
