package br.com.jalvirel.gastro.modules.forceupdate

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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

// A null text falls back to the default string resource.
@Composable
fun ForceUpdateScreen(
    modifier: Modifier = Modifier,
    title: String? = stringResource(StringIds.updateRequiredTitle),
    message: String? = stringResource(StringIds.updateRequiredMessage),
    buttonText: String? = stringResource(StringIds.updateRequiredButton),
    onClick: () -> Unit = {}
) {
    // The caller's modifier is applied first, so any size or background it sets sits outside the
    // 16dp horizontal padding added here.
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(82.dp))

        // Decorative image: with a null contentDescription, accessibility services skip it and
        // read the texts below instead.
        Image(
            painter = painterResource(DrawableIds.updateRequiredImage),
            contentDescription = null,
            modifier = Modifier.size(80.dp)
        )

        Spacer(modifier = Modifier.height(28.dp))

        // copy keeps the rest of the theme's headline style and overrides only color, weight and
        // line height.
        Text(
            title ?: stringResource(StringIds.updateRequiredTitle),
            textAlign = TextAlign.Center,
            style = DMTheme.typography.h5().copy(
                color = DMTheme.colors.textPrimary,
                fontWeight = FontWeight.Bold,
                lineHeight = 18.sp
            )
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            message ?: stringResource(StringIds.updateRequiredMessage),
            textAlign = TextAlign.Center,
            style = DMTheme.typography.body1().copy(
                color = DMTheme.colors.textSecondary,
                lineHeight = 16.sp
            )
        )

        Spacer(Modifier.height(44.dp))

        // The button only calls onClick; this screen takes no action of its own.
        TextButton(onClick = onClick) {
            Text(
                buttonText ?: stringResource(StringIds.updateRequiredButton).uppercase(),
                style = DMTheme.typography.button()
            )
        }
    }
}
