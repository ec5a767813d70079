/*
 * Builds a cashback info bottom sheet from nested composable lambdas. The public entry draws a
 * transparent surface. Inside it sits a rounded surface, which shows an info sheet with a fixed
 * icon, title and bulleted description. The sheet text is written into the code as literals, while
 * the button label comes from a string resource.
 */
package br.com.jalvirel.gastro.modules.checkout.ui.widgets

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import br.com.jalvirel.gastro.modules.checkout.ui.CheckoutState
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import app.checkout.DrawableIds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import strings.CheckoutStrings
import androidx.compose.ui.unit.dp

/**
 * Needs a RowScope receiver, so it fits a button's row content slot.
 */
private val buttonLabelLambda: @Composable RowScope.() -> Unit = {
    Text(stringResource(CheckoutStrings.infoButtonLabel))
}

/**
 * Padding is applied before the width fill, so the sheet spans the full width and its content sits
 * 16dp in from each side.
 */
private val cashbackLambda: @Composable () -> Unit = {
    InfoBottomSheet(
            Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
            CheckoutState.BottomSheetState.UiInfo(
                    iconRes = DrawableIds.cashbackIcon,
                    title = "Ganhe R$10,00 de cashback Méliuz",
                    description = listOf(
                            "Ao clicar, você aceita compartilhar o email e celular com o Méliuz para ganhar R$ 10 de cashback grátis;",
                            "Válido para a sua 1ª compra no app e site Méliuz;",
                            "Em até 3 dias úteis o seu cashback estará disponível no app e site Méliuz;",
                            "O cashback é válido somente para compras no app e site Méliuz;",
                            "O time Méliuz entrará em contato via SMS com mais detalhes sobre o cashback."
                    )
            )
    )
}

/**
 * The height is 85% of the space available, so an 800dp parent gives 680dp; only the top corners
 * are rounded.
 */
private val sheetContentLambda: @Composable () -> Unit = {
    Surface(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(0.85f),
            shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
    ) {
        cashbackLambda()
    }
}

/**
 * Only public lambda here. It wraps the rounded sheet in a transparent surface.
 */
val emptySurfaceLambda: @Composable () -> Unit = {
    Surface(
            color = Color.Transparent,
            content = sheetContentLambda
    )
}
