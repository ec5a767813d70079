package br.com.jalvirel.gastro.modules.neworders

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The legacy orders list's Hilt-style base, as Hilt generates one for an entry-point fragment: once
 * attached, the fragment is injected from the graph, and its view model comes from the Hilt factory.
 */
abstract class NewOrdersFragmentBase : BaseFragment(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as NewOrdersFragmentInjector).inject(this as NewOrdersFragment)
        }
    }
}

/** What the graph's fragment level implements for the legacy orders list. */
interface NewOrdersFragmentInjector {
    fun inject(newOrdersFragment: NewOrdersFragment)
}
