/*
 * Starts a Flutter engine only when a remote flag allows it, caches it, and opens a Flutter
 * activity on that engine for a store or an order. start reads the flag, builds the engine, binds
 * a method channel whose calls go to handlers chosen by method name, runs the default Dart
 * entrypoint, caches the engine and records whether startup worked. launch, openOrder and the
 * navigation screen's event all call startIxmeTiaApp, which checks the flag again, waits for
 * readiness, pushes a query-string route and starts the activity. enabledState and readyState are
 * shared flows where null means "not known yet".
 */
package br.com.jalvirel.gastro.modules.thirdparty.ixmetia

import androidx.navigation.NavHostController
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import auth.AuthState
import br.com.jalvirel.gastro.modules.foundation.ui.arch.DefaultTransitions
import app.company3.CompanyType
import app.transitions.NavigableFeature
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.GeneratedPluginRegistrant
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.company.listing.CompanyLaunch
import app.company.listing.LaunchOrigin
import app.timing2.EventListener
import order.navigation.OrderToLaunch
import app.common.util.removeNullValues
import app.remoteconfig.ConfigStore
import scope.ApplicationScopeProvider

/**
 * handlers is keyed by the Dart method name; handleMethodCall looks each incoming call up here.
 */
class DefaultIxmeTiaIntegration(
    private val logger: EventListener,
    private val handlers: Map<String, IxmeTiaMethodHandler>,
    private val userSessionProvider: AuthState,
    private val remoteConfigProvider: ConfigStore,
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val ixmeTiaInitialConfig: IxmetiaEnvironment,
) : IxmeTiaStarter, NavigableFeature {
    override val name: String = "IxmeTia"

    /**
     * Set as soon as the engine object is built, so it can hold an engine even when a later
     * startup step throws.
     */
    private var flutterEngine: FlutterEngine? = null
    private val transitions = DefaultTransitions
    /**
     * Stays null until checkEnabled has run, and isEnabled reports false until then.
     */
    private val enabledState: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    /**
     * Only startEngine writes this: true once plugins are registered, false if any step threw.
     * While it is null, awaitReady keeps waiting.
     */
    private val readyState = MutableStateFlow<Boolean?>(null)

    /**
     * When the flag is off it returns before startEngine, so readyState stays null.
     */
    override suspend fun start(context: Context) {
        if (!checkEnabled()) {
            logger.onEvent("Flutter+IxmeTia engine will not start")
            return
        }
        logger.onEvent("Flutter+IxmeTia engine startup")
        startEngine(context.applicationContext as Application)
    }

    private suspend fun startEngine(appContext: Application) {
        try {
            val engine = FlutterEngine(appContext)
            this.flutterEngine = engine

            // The channel is bound before the Dart entrypoint runs, so calls Dart makes while
            // starting already have a handler.
            engine.dartExecutor.let { dartExecutor ->
                MethodChannel(dartExecutor, "br.com.ixmetia/dm")
                    .setMethodCallHandler(method@{ call, result ->
                        handleMethodCall(call, result)
                    })
            }

            engine.dartExecutor.executeDartEntrypoint(
                DartExecutor.DartEntrypoint.createDefault(),
            )

            // "dm_flt" must match the engine id given to CachedEngineIntentBuilder in
            // startIxmeTiaApp, or the activity will not find this engine.
            FlutterEngineCache.getInstance().put(
                "dm_flt",
                engine,
            )

            // readyState becomes true only after this line, so a launch never uses an engine
            // without its plugins.
            GeneratedPluginRegistrant.registerWith(engine)

            this.readyState.update { true }
        } catch (e: Throwable) {
            logger.onEvent("Flutter+IxmeTia engine startup failed: $e")
            this.readyState.update { false }
        }
    }

    /**
     * Runs in the application scope, so the launch finishes even if the calling screen is gone;
     * the returned Job is not used by the callers shown.
     */
    private fun startIxmeTiaApp(
        context: Context,
        companyId: String,
        orderId: String? = null,
    ) = applicationScopeProvider.coroutineScope.launch {
        logger.onEvent("Launching IxmeTia")

        val startEngine = checkEnabled()
        if (!startEngine) {
            logger.onEvent("Flutter+IxmeTia engine was not started")
            return@launch
        } else {
            val readyEngine = awaitReady()
            if (!readyEngine) {
                logger.onEvent("Flutter+IxmeTia engine was not ready to launch")
                return@launch
            }
        }

        val route = buildStartUrl(companyId, orderId)
        logger.onEvent("IxmeTia start route $route")
        // The route is pushed before the activity opens, so the cached engine is already on the
        // target page. The safe calls make it do nothing if no engine exists.
        flutterEngine?.navigationChannel?.pushRoute(route)
        context.startActivity(
            FlutterFragmentActivity.CachedEngineIntentBuilder(
                IxmeTiaActivity::class.java,
                "dm_flt",
            ).build(context),
        )
    }

    private suspend fun checkEnabled(): Boolean {
        // The remote flag is fetched only once and cached afterwards
        if (enabledState.value == null) {
            // false is the default value passed for the flag.
            val enabled = remoteConfigProvider.getOrDefault("is_ixmetia_enabled", false)
            enabledState.update { enabled }
        }
        return enabledState.value == true
    }

    /**
     * Example: if startup finishes after 450 ms, the loop ends on the fifth 100 ms check (about
     * 500 ms), and the call returns after roughly 3.5 s in total.
     */
    private suspend fun awaitReady(): Boolean {
        if (readyState.value != null) {
            return readyState.value == true
        }
        // Poll until the engine startup has finished, then wait a further 3 seconds
        while (readyState.value == null) {
            delay(100)
        }
        delay(3000)
        return readyState.value == true
    }

    /**
     * Synchronized on this instance, so at most one handler runs at a time, even if calls come
     * from different threads.
     */
    @Synchronized
    private fun handleMethodCall(
        call: MethodCall,
        result: MethodChannel.Result,
    ) {
        logger.onEvent("ixmetia call ${call.method}(${call.arguments})")
        val handler = handlers[call.method]
        if (handler == null) {
            // Unknown method names get the error code "invalid_method" rather than being dropped.
            result.error("invalid_method", "method not defined in dm integration", null)
        } else {
            handler.onMethodCall(call, result)
        }
    }

    /**
     * userId defaults to the session's redirect target, read at each call. Example: storeId "42",
     * orderId null, userId "u1", env "prod" gives "start?storeId=42&userId=u1&env=prod". Values
     * are joined as they are, without URL encoding.
     */
    private fun buildStartUrl(
        storeId: String,
        orderId: String?,
        userId: String? = userSessionProvider.redirectTarget?.id,
    ): String {
        val parameters =
            mapOf<String, String?>(
                "storeId" to storeId,
                "orderId" to orderId,
                "userId" to userId,
                "env" to ixmeTiaInitialConfig.env,
            ).removeNullValues()
        val parametersString = parameters.map { "${it.key}=${it.value}" }.joinToString(separator = "&")
        return "start?$parametersString"
    }

    override fun addToNavigation(
        navGraphBuilder: NavGraphBuilder,
        navController: NavHostController,
    ) {
        // The screen is registered under the type-safe route IxmeTiaMarket.
        navGraphBuilder.composable<IxmeTiaMarket>(
            deepLinks = deepLinks,
            enterTransition = enterTransition,
            exitTransition = exitTransition,
            popEnterTransition = popEnterTransition,
            popExitTransition = popExitTransition,
        ) { backStackEntry ->
            Composable(navController, backStackEntry)
        }
    }

    @Composable
    override fun Composable(
        navController: NavHostController,
        backStackEntry: NavBackStackEntry,
    ) {
        val context = LocalContext.current
        // The launcher screen is popped first, so Back from the Flutter activity does not land on
        // it again.
        IxmeTiaLauncher(
            onEvent = { event ->
                navController.popBackStack()

                startIxmeTiaApp(
                    context,
                    companyId = event.companyId,
                    orderId = event.orderId,
                )
            },
        )
    }

    override fun launch(
        context: Context,
        company: CompanyLaunch,
        launchOrigin: LaunchOrigin,
    ) {
        // Companies of any other type are ignored here.
        if (company.type == CompanyType.IxmetiaCompanyType) {
            startIxmeTiaApp(context, company.id)
        }
    }

    override fun openOrder(
        context: Context,
        order: OrderToLaunch,
        animate: Boolean,
    ) {
        // An order without companyId returns at once, and nothing is launched.
        startIxmeTiaApp(context, order.companyId ?: return, order.id)
    }

    override val enterTransition get() = transitions.enterTransition

    override val popEnterTransition get() = transitions.popEnterTransition

    override val exitTransition get() = transitions.exitTransition

    override val popExitTransition get() = transitions.popExitTransition

    /**
     * Reads the cached flag only and never fetches it.
     */
    override fun isEnabled() = enabledState.value == true

    /**
     * Both base paths open the same IxmeTiaMarket destination.
     */
    override val deepLinks get() =
        listOf(
            navDeepLink<IxmeTiaMarket>(
                basePath = "jalvirel://supermarket/detail",
            ) {},
            navDeepLink<IxmeTiaMarket>(
                basePath = "jalvirel://supermarket/orders/detail",
            ) {},
        )

    /**
     * Always returns an intent. A null companyId is written into the URI as the text "null".
     */
    override fun orderIntent(
        context: Context,
        order: OrderToLaunch
    ): Intent? {
        // This URI uses the orders base path that getDeepLinks registers for IxmeTiaMarket.
        return Intent(
            Intent.ACTION_VIEW,
            Uri.parse("jalvirel://supermarket/orders/detail?order_id=${order.id}&company_id=${order.companyId}")
        )
    }
}
