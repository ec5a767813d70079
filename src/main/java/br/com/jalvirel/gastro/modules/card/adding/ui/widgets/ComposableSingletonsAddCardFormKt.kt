/*
 * Holds composable lambdas as fields of one object: labels and icons for the add-card form's
 * buttons, a back arrow and a success check, plus sample renderings of AddCardForm and
 * AddCardFormContent. Each field is a var, so any caller gets whatever lambda the field holds when
 * read. lambda-7 and lambda-9 wrap lambda-6 and lambda-8 in a Surface.
 */
package br.com.jalvirel.gastro.modules.card.adding.ui.widgets

import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.Icons
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import br.com.jalvirel.gastro.modules.card.adding.domain.SaveCardError
import br.com.jalvirel.gastro.modules.card.adding.ui.AddCardFormState
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import g4.AddCardString
import g4.ImageDrawable
import p6.CommonString
import app.theme.AppColors
import app.theme.DMTheme
import androidx.compose.animation.AnimatedVisibilityScope

object `ComposableSingletons$AddCardFormKt` {

    /**
     * Bold subtitle1 label with the add-card save text; it has no receiver, so it fits any plain
     * composable slot.
     */
    var `lambda-1`: @Composable () -> Unit = {
        Text(
            text = stringResource(AddCardString.saveCardButtonText),
            style = DMTheme.typography.subtitle1.copy(fontWeight = FontWeight.Bold),
        )
    }

    /**
     * Uses the auto-mirrored arrow, so it flips in right-to-left layouts; tint comes from the
     * theme.
     */
    var `lambda-2`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            tint = DMTheme.colors.iconTint,
        )
    }

    /**
     * The RowScope receiver matches a row-based button content slot; the label is the shared
     * submit string.
     */
    var `lambda-3`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(CommonString.submitButton),
        )
    }

    /**
     * The AnimatedVisibilityScope receiver means this is content for an animated visibility block;
     * a null description leaves the check icon unannounced by accessibility services.
     */
    var `lambda-4`: @Composable AnimatedVisibilityScope.() -> Unit = {
        Icon(
            painter = painterResource(ImageDrawable.checkCircle),
            contentDescription = null,
            tint = AppColors.Feedback.success,
        )
    }

    var `lambda-5`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(AddCardString.shareThisCardNameWithMerchantsTitleText),
            color = DMTheme.colors.linkText,
        )
    }

    // Preview content filled with sample card data
    var `lambda-6`: @Composable () -> Unit = {
        AddCardForm(
            modifier = Modifier.fillMaxSize(),
            state = AddCardFormState(
                cardNumber = "1234567890001010",
                cardExpirationDate = "122030",
                cardCvv = "123",
                cardBirthDate = "123",
                cardHolderName = "12312312312123",
                isLoading = false,
            ),
        )
    }

    /**
     * Reads lambda-6 only when invoked, so reassigning that field changes what this Surface shows.
     */
    var `lambda-7`: @Composable () -> Unit = {
        Surface(
            modifier = Modifier.fillMaxSize(),
            content = `lambda-6`,
        )
    }

    /**
     * Same sample input as lambda-6 but with SaveCardError.Generic set, so it renders the error
     * state with loading off.
     */
    var `lambda-8`: @Composable () -> Unit = {
        AddCardFormContent(
            modifier = Modifier.fillMaxSize(),
            state = AddCardFormState(
                cardNumber = "1234567890001010",
                cardExpirationDate = "122030",
                cardCvv = "123",
                cardBirthDate = "123",
                cardHolderName = "12312312312123",
                error = SaveCardError.Generic(),
                isLoading = false,
            ),
        )
    }

    /**
     * Passes no modifier, so this Surface keeps its default size instead of filling the space like
     * lambda-7.
     */
    var `lambda-9`: @Composable () -> Unit = {
        Surface(
            content = `lambda-8`,
        )
    }
}
