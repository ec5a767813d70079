/*
 * Shows a blocking screen telling the user an update is required, with a button that opens the
 * app's store listing. The activity keeps the title, message and button text as nullable Compose
 * state, starts them at null, and fills them from remote config keys once the content is first
 * composed. ForceUpdateScreen renders what it receives and swaps any null for a bundled string
 * resource. So the screen shows defaults until remote values arrive, and keeps them when a key is
 * blank.
 */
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
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.legacy.DrawableIds
import app.legacy.StringIds
import app.theme.DMTheme
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.TextButton

class UpdateRequiredActivity : UpdateRequiredBaseActivity() {

    /**
     * Reading it before injection throws, since it is lateinit.
     */
    @Inject
    lateinit var remoteConfigProvider: ConfigStore

    /**
     * Builds both URIs from packageName, so the listing always matches the running app's id.
     */
    private fun openStore() {
        runCatching {
            // The catch handles only a missing store app. The runCatching around it discards any
            // exception from the web fallback, so a tap with no handler for either intent does
            // nothing.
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
            // Null means "use the resource default". All three start null, so the first frame
            // shows the bundled text.
            var title: String? by remember { mutableStateOf(null) }
            var message: String? by remember { mutableStateOf(null) }
            var buttonText: String? by remember { mutableStateOf(null) }

            // The key is the LocalContext object itself, which does not change, so the fetch runs
            // once each time this content enters composition, not on every recomposition.
            LaunchedEffect(LocalContext) {
                coroutineScope.launch {
                    // Keys are read one after another, and each assignment triggers a
                    // recomposition with the new value. A blank result such as "  " becomes null,
                    // so the screen keeps its default rather than showing empty text.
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
                // Passing explicit nulls bypasses the parameter defaults, so the elvis fallbacks
                // inside the body are what cover them.
                ForceUpdateScreen(
                    modifier = Modifier.fillMaxWidth(),
                    title = title,
                    message = message,
                    buttonText = buttonText,
                    onClick = { openStore() },
                )
            }
        }
    }
}

// A null text falls back to the default string resource.
@Composable
fun ForceUpdateScreen(
    modifier: Modifier = Modifier,
    title: String? = stringResource(StringIds.updateRequiredTitle),
    message: String? = stringResource(StringIds.updateRequiredMessage),
    buttonText: String? = stringResource(StringIds.updateRequiredButton),
    onClick: () -> Unit = {}
) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(82.dp))

        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(DrawableIds.updateRequiredImage),
            contentDescription = null,
            modifier = Modifier.size(80.dp)
        )

        Spacer(modifier = Modifier.height(28.dp))

        Text(
            title ?: stringResource(StringIds.updateRequiredTitle),
            textAlign = TextAlign.Center,
            style = DMTheme.typography.h5.copy(
                color = DMTheme.colors.textPrimary,
                fontWeight = FontWeight.Bold,
                lineHeight = 18.sp
            )
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            message ?: stringResource(StringIds.updateRequiredMessage),
            textAlign = TextAlign.Center,
            style = DMTheme.typography.body1.copy(
                color = DMTheme.colors.textSecondary,
                lineHeight = 16.sp
            )
        )

        Spacer(Modifier.height(44.dp))

        TextButton(onClick = onClick) {
            // Only the fallback resource is uppercased. A remote button text is shown exactly as
            // configured, so "update now" stays lowercase.
            Text(
                buttonText ?: stringResource(StringIds.updateRequiredButton).uppercase(),
                style = DMTheme.typography.button
            )
        }
    }
}
