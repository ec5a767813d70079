package br.com.jalvirel.gastro.modules.forceupdate

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.DMTheme
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.remoteconfig.ConfigStore
import app.remoteconfig.toStringConfig

class UpdateRequiredActivity : UpdateRequiredBaseActivity() {

    @Inject
    lateinit var remoteConfigProvider: ConfigStore

    /**
     * Tries the Play Store app first and falls back to the web page. runCatching also swallows a
     * failure of the fallback, so with neither a store app nor a browser the button click does
     * nothing.
     */
    private fun openStore() {
        runCatching {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$packageName"),
                    ),
                )
            } catch (e: ActivityNotFoundException) {
                // Sem app da loja instalado, abre a pagina web
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName"),
                    ),
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            val coroutineScope = rememberCoroutineScope()
            // All three texts start as null, so the screen first renders without them until the
            // config reads finish.
            var title: String? by remember { mutableStateOf(null) }
            var message: String? by remember { mutableStateOf(null) }
            var buttonText: String? by remember { mutableStateOf(null) }

            // The key is the LocalContext object itself, which never changes, so this runs only
            // once per composition.
            LaunchedEffect(LocalContext) {
                coroutineScope.launch {
                    // Values are read one after another. Blank or empty values become null, and
                    // each assignment triggers a recomposition.
                    remoteConfigProvider.toStringConfig().getString(
                        "appupdate_title",
                    ).let { value ->
                        title = value.takeIf { it.isNotBlank() }
                    }
                    remoteConfigProvider.toStringConfig().getString(
                        "appupdate_message",
                    ).let { value ->
                        message = value.takeIf { it.isNotBlank() }
                    }
                    remoteConfigProvider.toStringConfig().getString(
                        "appupdate_button",
                    ).let { value ->
                        buttonText = value.takeIf { it.isNotBlank() }
                    }
                }
            }

            DMTheme {
                ForceUpdateScreen(
                    modifier = Modifier.fillMaxWidth(),
                    title = title,
                    message = message,
                    buttonText = buttonText,
                    onButtonClick = { openStore() },
                )
            }
        }
    }
}
