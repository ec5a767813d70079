/*
 * Picks CreationExtras by falling back in order. It uses the producer's result first, then the
 * owner's default extras, then CreationExtras.Empty.
 */
package br.com.jalvirel.gastro.modules.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

public class NewHomeFragmentSpecialViewModelsDefault4(
    private val extrasProducer: Function0<*>?,
    private val ownerDelegate: Lazy<*>
) : Function0<CreationExtras> {

    public override fun invoke(): CreationExtras {
        val function0 = this.extrasProducer
        if (function0 != null) {
            // A producer that returns null is treated the same as no producer, and control falls
            // through to the owner.
            val creationExtras = function0.invoke() as CreationExtras?
            if (creationExtras != null) {
                return creationExtras
            }
        }
        val owner = this.ownerDelegate.value as ViewModelStoreOwner
        // An owner that does not implement HasDefaultViewModelProviderFactory has no default
        // extras, so CreationExtras.Empty is returned.
        val hasDefaultViewModelProviderFactory = if (owner is HasDefaultViewModelProviderFactory) owner else null
        return if (hasDefaultViewModelProviderFactory != null) hasDefaultViewModelProviderFactory.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
