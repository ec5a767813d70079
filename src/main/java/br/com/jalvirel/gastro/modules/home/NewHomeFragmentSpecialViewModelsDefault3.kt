/*
 * Returns the viewModelStore of the lazily held owner. The first call initializes that Lazy, and a
 * value that is not a ViewModelStoreOwner fails the cast.
 */
package br.com.jalvirel.gastro.modules.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class NewHomeFragmentSpecialViewModelsDefault3(
    private val ownerDelegate: Lazy<*>
) : Function0<ViewModelStore> {

    public override fun invoke(): ViewModelStore {
        return (this.ownerDelegate.value as ViewModelStoreOwner).viewModelStore
    }
}
