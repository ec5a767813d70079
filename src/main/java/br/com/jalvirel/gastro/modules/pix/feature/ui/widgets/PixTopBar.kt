/*
 * Renders the Pix payment flow's top app bar, with a fixed title and a navigation button whose
 * icon depends on the payment status and on whether a navigation controller is available. The
 * button always invokes the caller's onClick. Status and controller only decide which icon is
 * drawn inside it.
 */
package br.com.jalvirel.gastro.modules.pix.feature.ui.widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalContentColor
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.IconButton
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ButtonDefaults
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SmallTopAppBar
import br.com.jalvirel.gastro.modules.foundation.ui.extensions.LocalNavController
import br.com.jalvirel.gastro.modules.foundation.ui.extensions.NavigationIcon
import br.com.jalvirel.gastro.R
import icons.IconResources
import app.pix.payment.PixPaymentStatus
import app.theme.DMTheme

@Composable
fun PixTopBar(
    modifier: Modifier = Modifier,
    status: PixPaymentStatus,
    onClick: () -> Unit = {},
) {
    // Read from a composition local and may be null. A null controller forces the exit icon below.
    val navController = LocalNavController.current
    SmallTopAppBar(
        modifier = modifier.testTag("toolbar"),
        title = {
            Text(text = stringResource(R.string.pix_payment_methods_flow_topbar_title))
        },
        navigationIcon = {
            IconButton(
                onClick = onClick,
                colors = ButtonDefaults.iconButtonColors(
                    disabledContentColor = LocalContentColor.current,
                ),
            ) {
                // A finished payment, or having no controller, shows the exit icon. For example,
                // status Done with a controller present still shows exit, and a pending status
                // with a null controller also shows exit.
                if (status == PixPaymentStatus.Done || navController == null) {
                    Icon(
                        painter = painterResource(IconResources.Exit),
                    )
                } else {
                    // Otherwise the icon comes from the controller's NavigationIcon extension.
                    navController.NavigationIcon(
                    )
                }
            }
        },
        backgroundColor = DMTheme.colors.surface,
        elevation = 0.dp,
    )
}
