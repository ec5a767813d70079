/*
 * Invokes the wrapped producer and casts its result to ViewModelStoreOwner, throwing
 * ClassCastException when the result is not one.
 */
package br.com.jalvirel.gastro.modules.home

import androidx.lifecycle.ViewModelStoreOwner

public class NewHomeFragmentSpecialViewModelsDefault2(
    private val ownerProducer: Function0<*>
) : Function0<ViewModelStoreOwner> {

    public override fun invoke(): ViewModelStoreOwner {
        return this.ownerProducer.invoke() as ViewModelStoreOwner
    }
}
