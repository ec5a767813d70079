/*
 * Adds the retrospective (year-in-review) screen to the app's navigation graph and renders it.
 * DefaultRetrospectiveFeature nests a Retrospective graph that starts at RetrospectiveStart, and
 * registers the Much+ route and one Pix payment destination as sub-navigation.
 * RetrospectiveScreenImpl links a RetrospectiveViewModel's state to RetrospectiveScreen. It passes
 * a "result" posted in the current back stack entry's saved state to the model, and navigates once
 * for each Much+ stage id. It also starts the model's initialization once per lifecycle owner and
 * shares captured story images through an ACTION_SEND intent.
 */
package br.com.jalvirel.gastro.modules.retrospective

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.navigation
import br.com.jalvirel.gastro.modules.foundation.ui.arch.SimplePushTransitions
import br.com.jalvirel.gastro.modules.foundation.ui.arch.aggregateComposable
import br.com.jalvirel.gastro.modules.retrospective.muchplus.RetrospectiveMuchPlusRoute
import app.transitions.FeatureContent
import app.transitions.NavigableFeature
import androidx.navigation.NavHostController
import pix.PixPaymentMethod
import retrospective.route.RetrospectiveRoute
import retrospective.RetrospectiveFeature
import android.content.Intent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ComposableLifecycle
import br.com.jalvirel.gastro.modules.retrospective.ui.RetrospectiveScreen
import br.com.jalvirel.gastro.modules.retrospective.ui.RetrospectiveState
import br.com.jalvirel.gastro.modules.retrospective.ui.RetrospectiveViewModel
import androidx.lifecycle.LifecycleOwner
import java.util.Collections
import java.util.WeakHashMap
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Feature that always reports itself enabled, whether checked synchronously or from a coroutine;
 * its screen transitions are delegated to SimplePushTransitions.
 */
internal class DefaultRetrospectiveFeature(
    private val muchPlusFeature: RetrospectiveRoute,
    private val featureDestinations: Set<@JvmSuppressWildcards FeatureContent<*>>,
) : RetrospectiveFeature, NavigableFeature by SimplePushTransitions {
    override val name = "Retrospectiva no app"

    override fun isEnabled(): Boolean = true

    override suspend fun isEnabledSuspend() = true

    override fun addToNavigation(navGraphBuilder: NavGraphBuilder, navController: NavHostController) {
        with(navGraphBuilder) {
            // Retrospective names the nested graph and RetrospectiveStart its first destination,
            // both as serializable route types.
            navigation<Retrospective>(
                startDestination = RetrospectiveStart,
                builder = aggregateComposable<RetrospectiveStart>(navController),
            )
        }
    }

    @Composable
    override fun Composable(navController: NavHostController, backStackEntry: NavBackStackEntry) {
        // CompositionLocals can only be read during composition, so the dispatcher owner is
        // captured here; if there is no owner, onBack does nothing.
        val onBackPressDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
        // Back goes through the dispatcher so any registered back callbacks run; a selected Much+
        // id pushes RetrospectiveMuchPlusRoute carrying that id.
        RetrospectiveScreenImpl(
            navController = navController,
            onBack = { onBackPressDispatcherOwner?.onBackPressedDispatcher?.onBackPressed() },
            onEvnoVoSelected = {
                navController.navigate(
                    RetrospectiveMuchPlusRoute(it),
                )
            },
        )
    }

    override fun NavGraphBuilder.subNavigation(navController: NavHostController) {
        muchPlusFeature.addToNavigation(this, navController)
        // If the set holds several PixPaymentMethod entries, only the last in iteration order is
        // added; if it holds none, nothing is added.
        featureDestinations
            .filterIsInstance<PixPaymentMethod>()
            .lastOrNull()
            ?.addToNavigation(this, navController)
    }
}

/**
 * The year-in-review screen on its own, as DefaultRetrospectiveFeatureImpl's destination shows it:
 * with no Much+ route beside it, the offer's buy button leaves the offer as it is.
 */
@Composable
internal fun RetrospectiveContent(onBackPressed: () -> Unit) =
    RetrospectiveScreenImpl(navController = rememberNavController(), onBack = onBackPressed, onEvnoVoSelected = {})

// Owners whose lifecycleScope already runs the model's initialization.
private val initializedOwners: MutableSet<LifecycleOwner> =
    Collections.newSetFromMap(WeakHashMap<LifecycleOwner, Boolean>())

@Composable
private fun RetrospectiveScreenImpl(
    model: RetrospectiveViewModel = hiltViewModel(),
    navController: NavController,
    onBack: () -> Unit,
    onEvnoVoSelected: (String) -> Unit
) {
    val uiState by model.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val homeCompoundLifecycleOwner = LocalLifecycleOwner.current

    // Hands the "result" entry of the current back stack entry to the model and clears it
    fun onRatingResult() {
        // Reads null when the key is absent or holds null.
        val result: Boolean? =
            navController.currentBackStackEntry?.savedStateHandle?.get<Boolean?>("result")
        model.purchaseMuchPlusResult(result)

        // The key stays present with a null value, so a later read yields null rather than the
        // same Boolean.
        navController.currentBackStackEntry?.savedStateHandle?.set("result", null)
    }

    // Keyed on the observed top entry, so this reruns whenever the back stack's current entry
    // changes, for example when a pushed route pops back here.
    LaunchedEffect(navController.currentBackStackEntryAsState().value) {
        // purchaseMuchPlusResult is called only when a "result" entry was posted.
        if (navController.currentBackStackEntry?.savedStateHandle?.contains("result") == true) {
            onRatingResult()
        }
    }

    // derivedStateOf only changes when the id itself changes: a MuchPlus stage with id "x" gives
    // "x", and every other stage gives null.
    val evnoVoId by remember {
        derivedStateOf {
            (uiState.stage as? RetrospectiveState.Stage.MuchPlus)?.id
        }
    }

    // Runs once per distinct id; a null id does nothing.
    LaunchedEffect(evnoVoId) {
        evnoVoId?.let {
            onEvnoVoSelected.invoke(it)
            model.clearMuchPlusId()
        }
    }

    // initializedOwners.add returns false for an owner already present, so only the first
    // composition for each owner launches initialization.
    LaunchedEffect(homeCompoundLifecycleOwner) {
        if (initializedOwners.add(homeCompoundLifecycleOwner)) {
            // The job runs in the owner's lifecycleScope, not the composition, so it outlives this
            // effect; repeatOnLifecycle(CREATED) runs initialize while the owner is at least
            // CREATED.
            homeCompoundLifecycleOwner.lifecycleScope.launch {
                homeCompoundLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    model.initialize()
                }
            }
        }
    }

    // The image callback returns Unit explicitly, because launch would otherwise make the lambda
    // return a Job.
    RetrospectiveScreen(
        modifier = Modifier.fillMaxSize(),
        state = uiState,
        onStart = model::storyComplete,
        onIntroComplete = model::startClick,
        onRetry = model::reload,
        onMuchPlusClick = model::buyMuchPlus,
        onMuchPlusDismiss = model::ignoreMuchPlus,
        onStoryPrevious = model::previousStory,
        onStoryNext = model::nextStory,
        onClose = onBack,
        onValueChange = model::shareStory,
        onPageSelected = model::replay,
        onImageSelected = { uri ->
            // Shares the captured image after a one second delay
            coroutineScope.launch {
                delay(1000)

                // A null uri shares nothing.
                if (uri != null) {
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "image/*"
                        putExtra(Intent.EXTRA_STREAM, uri)
                    }

                    context.startActivity(shareIntent)
                }
            }

            Unit
        }
    )

    // uiState is read when each event arrives, so only an ON_RESUME that comes while a screenshot
    // is in progress calls shareStoryDone.
    ComposableLifecycle { _, event ->
        if (!uiState.isTakingScreenshot) {
            return@ComposableLifecycle
        }

        if (event == Lifecycle.Event.ON_RESUME) {
            model.shareStoryDone()
        }
    }
}
