/*
 * Builds the fragment's view as a ComposeView whose content is a navigation host starting at
 * SearchRoute. The injected SearchFeature adds its destinations to that graph. Hilt injects the
 * field before onCreateView runs.
 */
package br.com.jalvirel.gastro.modules.bridge.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import br.com.jalvirel.gastro.modules.search.SearchFeature
import br.com.jalvirel.gastro.modules.search.SearchRoute
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hosts the search feature's navigation graph inside a [ComposeView].
 */
@AndroidEntryPoint
class SearchFragment : HiltSearchFragment() {

    @Inject
    lateinit var searchFeature: SearchFeature

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // rememberNavController keeps one controller across recompositions, and the same
            // instance is handed to the feature so its destinations can navigate within this host.
            val navController = rememberNavController()
            NavHost(navController = navController, startDestination = SearchRoute) {
                searchFeature.addToNavigation(this@NavHost, navController)
            }
        }
    }
}
