package br.com.jalvirel.gastro.modules.company.companyMenu

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The Hilt base of the store's menu page, as Hilt gives an entry-point fragment: it injects the
 * page's field when attached, and the page's view models (its cart shortcut's) come from the graph.
 */
abstract class CompanyMenuFragmentBase : BaseFragment(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as CompanyMenuFragmentInjector).inject(this as CompanyMenuFragment)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}

/** The fragment component implements this, as Hilt's generated one would. */
interface CompanyMenuFragmentInjector {
    fun inject(fragment: CompanyMenuFragment)
}
