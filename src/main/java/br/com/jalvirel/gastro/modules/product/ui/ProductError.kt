package br.com.jalvirel.gastro.modules.product.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Scaffold
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.TextButton
import icons.IconResources
import app.theme.DMTheme

/**
 * This is the full-screen error state. The product name is shown only as the bar title. Both
 * callbacks default to no-ops, so retry and back do nothing unless the caller supplies them.
 */
@Composable
fun ProductError(
    modifier: Modifier = Modifier,
    name: String,
    error: ProductError = ProductError.DEFAULT,
    onRetryClick: () -> Unit = {},
    onBackClick: () -> Unit = {}
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            ProductBar(
                title = name,
                onBackClick = onBackClick
            )
        }
    ) { _ ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 48.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null iconRes falls back to IconResources.defaultError. The image is decorative, so
            // contentDescription is null and accessibility services skip it.
            Image(
                painter = painterResource(error.iconRes ?: IconResources.defaultError),
                contentDescription = null
            )

            // Gaps of 28, 16 and 44 dp separate the icon, title, message and button, in that
            // order.
            Spacer(modifier = Modifier.size(28.dp))
            Text(
                text = error.title,
                textAlign = TextAlign.Center,
                style = DMTheme.typography.h6.copy(
                    color = DMTheme.colors.textPrimary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                )
            )

            Spacer(modifier = Modifier.size(16.dp))
            Text(
                text = error.message,
                textAlign = TextAlign.Center,
                style = DMTheme.typography.body1.copy(
                    color = DMTheme.colors.textSecondary,
                    fontSize = 16.sp,
                )
            )

            Spacer(modifier = Modifier.size(44.dp))
            // The button label is the only text that sets an overflow mode, so a long action
            // message is cut with an ellipsis.
            TextButton(
                onClick = onRetryClick,
                content = {
                    Text(
                        text = error.actionMessage,
                        overflow = TextOverflow.Ellipsis,
                        style = DMTheme.typography.body1.copy(
                            color = DMTheme.colors.buttonLabel,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                        )
                    )
                }
            )
        }
    }
}
