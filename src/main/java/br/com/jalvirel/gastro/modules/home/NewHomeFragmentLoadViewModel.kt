/*
 * Calls loadAbTest and then setupActionButton on the fragment's view model, one after the other.
 */
package br.com.jalvirel.gastro.modules.home

internal class NewHomeFragmentLoadViewModel(private val fragment: NewHomeFragment) {
    suspend fun load() {
        fragment.viewModel.loadAbTest()
        fragment.viewModel.setupActionButton()
    }
}
