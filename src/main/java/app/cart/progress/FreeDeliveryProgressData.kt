/*
 * Models the cart's free-delivery progress bar as one of two states. Each state supplies a fill
 * fraction, an icon resource, a brush to paint the bar and a styled Portuguese message. InProgress
 * carries the caller's fraction and the amount still missing, while Completed fixes progress at 1
 * and paints one solid colour. getDescription is composable because the text styles are read
 * inside composition, so it can only be called from composable code.
 */
package app.cart.progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.icons.IconResources
import app.theme.ColorPalette
import app.util2.formatCurrency
import br.com.jalvirel.gastro.modules.cart.ui.widgets.getDefaultTextStyle
import br.com.jalvirel.gastro.modules.cart.ui.widgets.getHighlightTextStyle

sealed interface FreeDeliveryProgressData {
    val progress: Float
    val icon: Int
    val brush: Brush

    @Composable
    fun getDescription(): AnnotatedString

    data class InProgress(
        override val progress: Float,
        val missingAmount: Double,
        val targetAmount: Double,
    ) : FreeDeliveryProgressData {
        override val icon: Int = IconResources.freeDeliveryInProgress
        /**
         * A new gradient is built on every read. Its last stop uses the same colour as Completed's
         * solid brush, so the full end of the bar matches the finished state.
         */
        override val brush: Brush
            get() = Brush.linearGradient(
                0.0f to Color(0xFFFF7C1D),
                0.2f to Color(0xFFFFDF6E),
                0.5f to Color(0xFF86E3C2),
                1.0f to Color(0xFF05BF66),
            )

        @Composable
        override fun getDescription(): AnnotatedString {
            return buildAnnotatedString {
                withStyle(getDefaultTextStyle()) {
                    // Only missingAmount appears in the text, formatted by formatCurrency.
                    // targetAmount is carried but not shown.
                    append("Faltam ${missingAmount.formatCurrency()} para ganhar ")
                }
                withStyle(getHighlightTextStyle()) {
                    append("ENTREGA GRÁTIS")
                }
            }
        }
    }

    data class Completed(
        val targetAmount: Double,
    ) : FreeDeliveryProgressData {
        override val progress: Float = 1f
        override val icon: Int = IconResources.freeDeliveryCompleted
        override val brush: Brush
            get() = SolidColor(
                Color(0xFF05BF66),
            )

        @Composable
        override fun getDescription(): AnnotatedString {
            return buildAnnotatedString {
                withStyle(getDefaultTextStyle()) {
                    append("Oba! Você ganhou ")
                }
                // Unlike InProgress, the highlight style is copied here with a neutral colour, so
                // the emphasised words are drawn differently in the finished state.
                withStyle(getHighlightTextStyle().copy(color = ColorPalette.NeutralColors.hue1)) {
                    append("ENTREGA GRÁTIS")
                }
            }
        }
    }
}
