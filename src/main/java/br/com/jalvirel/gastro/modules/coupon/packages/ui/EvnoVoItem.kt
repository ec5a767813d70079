/*
 * Renders one coupon as a clickable card with a rounded, bordered outline that wraps CouponItem,
 * filled from the item's title, description and value and its coupon's rules, with a full-width
 * outlined button in CouponItem's trailing slot. The item parameter's type is the imported
 * coupon4.EvnoVoItem, not this composable, even though both share the name.
 */
package br.com.jalvirel.gastro.modules.coupon.packages.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.jalvirel.gastro.modules.coupon.ui.CouponItem
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.TextButton
import brivevel.ClickOrigin
import coupon4.EvnoVoItem
import app.theme.ColorPalette
import app.theme.DMTheme

@Composable
fun EvnoVoItem(
    modifier: Modifier = Modifier,
    item: EvnoVoItem,
    onItem: (ClickOrigin) -> Unit = {}
) {

    // Card and button share onItem; the ClickOrigin passed (View for the card, Button for the
    // button) is all that tells the caller which was tapped.
    Surface(
        modifier = modifier,
        onClick = { onItem(ClickOrigin.View) },
        shape = RoundedCornerShape(4.dp),
        border = BorderStroke(1.dp, ColorPalette.shade15),
    ) {
        // The tag is the same literal for every item, and the single description is spread from a
        // one-element array into what must be a vararg parameter.
        CouponItem(
            tag = "Much+",
            title = item.title.text,
            description = *arrayOf(item.description.text),
            value = item.value,
            rules = item.coupon.rules
        ) {
            TextButton(
                onClick = { onItem(ClickOrigin.Button) },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(6.dp),
                border = BorderStroke(1.5.dp, ColorPalette.shade7),
            ) {
                // The label comes from EvnoVoItemSingletons, which receives the button's content
                // scope.
                EvnoVoItemSingletons.textButtonLabel(this)
            }
        }
    }
}

/**
 * Theme button typography fixed at 14sp, readable only during composition.
 */
val buttonStyle: TextStyle
    @Composable get() = DMTheme.typography.button.copy(fontSize = 14.sp)
