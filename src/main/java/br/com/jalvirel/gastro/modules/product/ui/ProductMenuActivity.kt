/*
 * Hosts the product menu screen in an activity. Hilt injects the config store, login launcher and
 * deep-link launcher, and onCreate then builds ProductMenuScreen. Its navigation and login
 * callbacks are routed through those launchers.
 */
package br.com.jalvirel.gastro.modules.product.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import br.com.jalvirel.gastro.modules.auth.RedirectMode
import auth.LoginLauncher
import dagger.hilt.android.AndroidEntryPoint
import app.deeplink.product.DeepLinkLauncher
import javax.inject.Inject
import app.remoteconfig.ConfigStore
import app.remoteconfig.toBooleanConfig

@AndroidEntryPoint
class ProductMenuActivity : Hilt_ProductMenuActivity() {

    /**
     * These lateinit fields are filled during super.onCreate, so reading them before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var remoteConfigProvider: ConfigStore

    @Inject
    lateinit var loginLauncher: LoginLauncher

    @Inject
    lateinit var productMenuRouter: DeepLinkLauncher

    /**
     * The getter reads the config store on every access rather than caching the value, so each
     * composition that reads it picks up the current flag.
     */
    private val isBlackoutEnabled: Boolean
        get() = remoteConfigProvider.toBooleanConfig().getBoolean(REMOTE_CONFIG_IS_BLACKOUT_ENABLED)

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before setContent because the injected fields used by the lambdas are only
        // set here.
        super.onCreate(savedInstanceState)

        setContent {
            // onLaunchCheckout opens the main screen before finishing this activity, while onNavigateOut only
            // finishes it.
            ProductMenuScreen(
                modifier = Modifier.fillMaxSize(),
                target = intent.parseProductArgs(),
                darkTheme = isBlackoutEnabled,
                onLaunchCompany = { uuid -> productMenuRouter.openCompanyMenu(this, uuid) },
                onLaunchCheckout = {
                    productMenuRouter.openMainScreen(this)
                    finish()
                },
                loginIntent = {
                    loginLauncher.createLoginIntent(this, false, RedirectMode.NoRedirect)
                },
                onNavigateOut = { finish() }
            )
        }
    }

    companion object {
        /**
         * This is the key looked up in the boolean config to choose the dark theme.
         */
        private const val REMOTE_CONFIG_IS_BLACKOUT_ENABLED = "is_blackout_enabled"
    }
}
