/*
 * Stores reusable composable lambdas for the Pix payment screen in mutable properties of one
 * object, covering labels, icons, a header title, content slots and sample screens built from
 * fixed data. The lambdas share no state. The only link between them is that the sample payment
 * screen reads the order-details slot property each time it composes.
 */
package br.com.jalvirel.gastro.modules.pix.ui.widgets

import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.ui.Alignment
import androidx.compose.material.icons.Icons
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.ColumnScope
import pix.CompanyMenuBinding
import pix.PixDrawables
import pix.status.PixInfoUi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.pix.ui.PixPaymentState
import androidx.compose.ui.graphics.Color
import app.theme.DMTheme
import app.theme.ColorPalette
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Every property is a var, so code in the module can swap a lambda, and later readers of that
 * property get the new one.
 */
internal object ComposableSingletonsPixPaymentScreenKt {
    // Empty content slot
    internal var lambda1: @Composable (Modifier) -> Unit = { }

    /**
     * Receives the caller's collapse request and passes it straight through as the bottom sheet's
     * onClose, on a full-width sheet with 16 dp side padding.
     */
    internal var lambda2: @Composable ColumnScope.(() -> Unit) -> Unit = { sheetCollapseRequest ->
        PixStepsBottomSheet(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            onClose = sheetCollapseRequest,
        )
    }

    /**
     * Label content for a RowScope slot, colored with the palette's shade3; lambda4 differs only
     * in keeping the default text color.
     */
    internal var lambda3: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(CompanyMenuBinding.textButtonText),
            color = ColorPalette.shade3,
        )
    }

    internal var lambda4: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(CompanyMenuBinding.buttonText),
        )
    }

    /**
     * Uses a drawable painter tinted shade3, while lambda7 uses a Material vector tinted from the
     * theme's iconTint.
     */
    internal var lambda5: @Composable () -> Unit = {
        Icon(
            painter = painterResource(PixDrawables.pixIcon),
            contentDescription = stringResource(CompanyMenuBinding.pixIconDescription),
            tint = ColorPalette.shade3,
        )
    }

    internal var lambda6: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // copy keeps every other attribute of the theme's h6 style and overrides only the font
            // weight.
            Text(
                text = stringResource(CompanyMenuBinding.headerTitle),
                style = DMTheme.typography.h6.copy(fontWeight = FontWeight.Bold),
            )
        }
    }

    internal var lambda7: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = stringResource(CompanyMenuBinding.vectorIconDescription),
            tint = DMTheme.colors.iconTint,
        )
    }

    // Placeholder for the order details slot
    internal var lambda8: @Composable (Modifier) -> Unit = { modifier ->
        Box(
            modifier = modifier.then(Modifier.widthIn(min = 600.dp)).background(Color.Red),
            contentAlignment = Alignment.Center,
        ) {
            Text(text = "Detalhes do pedido aqui!")
        }
    }

    /**
     * Composes the screen with a fixed state of 15 seconds remaining out of a 90-second total, so
     * 75 seconds count as elapsed. The footer is read from lambda8 when this lambda runs, not when
     * it was created.
     */
    internal var lambda9: @Composable () -> Unit = {
        PixPaymentScreen(
            modifier = Modifier.fillMaxWidth(),
            state = PixPaymentState(
                pixInfo = PixInfoUi(
                    qrCode = "000276089755623637.gov.bcb/pix2.2356.api.devellopers0101102683000276089755623637.gov.bcb/pix2.2356.api.devellopers0101102683",
                    remainingTime = 15.toDuration(DurationUnit.SECONDS),
                    totalTime = 90.toDuration(DurationUnit.SECONDS),
                ),
            ),
            footer = lambda8,
        )
    }

    /**
     * Renders the same literal QR string as lambda9, with only horizontal padding, so both samples
     * show identical code content.
     */
    internal var lambda10: @Composable () -> Unit = {
        PixQrCode(
            modifier = Modifier.padding(horizontal = 16.dp),
            code = "000276089755623637.gov.bcb/pix2.2356.api.devellopers0101102683000276089755623637.gov.bcb/pix2.2356.api.devellopers0101102683",
        )
    }
}
