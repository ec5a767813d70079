/*
 * Stores composable lambdas for the Pix action icon and for PixQrCode previews in static fields.
 * Each preview wraps its content lambda in a Surface. The two previews use the same code string
 * and differ only in passing enabled = false.
 */
package br.com.jalvirel.gastro.modules.pix.feature.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.pix.ui.widgets.PixQrCode
import drawables.PixIcons

// Composable lambdas shared by the Pix QR code and its previews.
internal object ComposableSingletonsPixQrCodeKt {
    @JvmField
    var iconContent: @Composable () -> Unit = {
        Icon(painter = painterResource(PixIcons.actionIcon))
    }

    /**
     * Leaves enabled at PixQrCode's default, while disabledQrCodeContent sets it explicitly.
     */
    @JvmField
    var qrCodeContent: @Composable () -> Unit = {
        PixQrCode(code = "000276089755623637.gov.bcb/pix2.2356.api.devellopers01011026830\u2026")
    }

    @JvmField
    var preview: @Composable () -> Unit = {
        Surface(content = qrCodeContent)
    }

    @JvmField
    var disabledQrCodeContent: @Composable () -> Unit = {
        PixQrCode(
            code = "000276089755623637.gov.bcb/pix2.2356.api.devellopers01011026830\u2026",
            enabled = false,
        )
    }

    @JvmField
    var disabledPreview: @Composable () -> Unit = {
        Surface(content = disabledQrCodeContent)
    }
}
