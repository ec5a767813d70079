/*
 * Hosts the retrospective feature's Compose screens in one activity, wrapped in DMTheme, with the
 * nav graph starting at the Retrospective destination. RetrospectiveFeature is injected by Hilt
 * and adds its routes to the graph through addToNavigation. A back press handled by the
 * BackHandler finishes the whole activity.
 */
package br.com.jalvirel.gastro.modules.bridge.retrospective

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.DMTheme
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.DmNavHost
import br.com.jalvirel.gastro.modules.retrospective.Retrospective
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import retrospective.RetrospectiveFeature

@AndroidEntryPoint
class RetrospectiveActivity : HiltRetrospectiveActivity() {

    /**
     * Hilt fills this field during injection, so it is only ready once super.onCreate has run,
     * which is before setContent uses it.
     */
    @Inject
    lateinit var retrospectiveFeature: RetrospectiveFeature

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The same controller goes to the host and to addToNavigation, so feature routes
            // navigate within this host.
            val rememberNavController = rememberNavController()
            // The context is read during composition so that the back callback below can use it
            // later.
            val context = LocalContext.current
            DMTheme {
                BackHandler {
                    // If unwrapping the context finds no AppCompatActivity, this does nothing and
                    // the activity stays open.
                    context.activity?.finish()
                }

                DmNavHost(
                    navController = rememberNavController,
                    startDestination = Retrospective,
                    builder = { retrospectiveFeature.addToNavigation(this, rememberNavController) }
                )

            }
        }
    }
}
