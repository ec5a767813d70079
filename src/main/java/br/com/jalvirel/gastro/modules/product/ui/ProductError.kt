/*
 * Shows a product's error screen: a scaffold whose ProductBar carries the product name and a back
 * action, above a centred column with an icon, a title, a message and a retry button. The
 * UiProductError passed in supplies all four of these. The Default kind falls back to the general
 * error strings and icon. Described shows caller-supplied text as the message. ResDescribed
 * resolves both title and message from string resources. The retry and back callbacks are
 * forwarded unchanged and do nothing when left at their defaults.
 */
@file:JvmName("ProductErrorScreenKt")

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
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.res.stringResource
import app.style.ContentStyle

@Composable
fun ProductError(
    modifier: Modifier = Modifier,
    name: String,
    error: UiProductError = UiProductError.DEFAULT,
    onRetryClick: () -> Unit = {},
    onBackClick: () -> Unit = {}
) {
    // The content lambda ignores its padding parameter, so none of that padding is applied to the
    // column.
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
            // A null iconRes falls back to the default error icon, so an image is drawn for every
            // error kind.
            Image(
                painter = painterResource(error.iconRes ?: IconResources.defaultError),
                contentDescription = null
            )

            Spacer(modifier = Modifier.size(28.dp))
            Text(
                text = error.getTitle(),
                textAlign = TextAlign.Center,
                style = DMTheme.typography.h6.copy(
                    color = DMTheme.colors.textPrimary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                )
            )

            Spacer(modifier = Modifier.size(16.dp))
            Text(
                text = error.getMessage(),
                textAlign = TextAlign.Center,
                style = DMTheme.typography.body1.copy(
                    color = DMTheme.colors.textSecondary,
                    fontSize = 16.sp,
                )
            )

            Spacer(modifier = Modifier.size(44.dp))
            // The label comes from actionMessage, so it is the same retry text for every error
            // kind. Long labels are cut with an ellipsis rather than wrapped.
            TextButton(
                onClick = onRetryClick,
                content = {
                    Text(
                        text = error.actionMessage,
                        overflow = TextOverflow.Ellipsis,
                        style = DMTheme.typography.body1.copy(
                            color = DMTheme.colors.primary,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                        )
                    )
                }
            )
        }
    }
}

/**
 * Being sealed, every implementation is one of the three nested types, so a when over it can be
 * exhaustive.
 */
sealed interface UiProductError {

    @get:DrawableRes
    val iconRes: Int?

    @Composable
    fun getTitle(): String

    @Composable
    fun getMessage(): String

    /** The retry button's label, the same for every kind of error. */
    val actionMessage: String
        /**
         * The getter has to be composable because stringResource reads resources from the current
         * composition.
         */
        @Composable get() = stringResource(ContentStyle.retryLabel)

    /**
     * Its title, message and icon come from private helpers that ignore their argument. Its icon
     * is therefore never null.
     */
    object Default : UiProductError {
        @Composable
        override fun getTitle() = defaultTitle(this)

        @get:DrawableRes
        override val iconRes: Int?
            get() = defaultIconRes(this)

        @Composable
        override fun getMessage() = defaultMessage(this)
    }

    /**
     * The title is the fixed described-error string, while the message is the description exactly
     * as given, not a resource lookup.
     */
    data class Described(
        val description: String,
        @DrawableRes
        override val iconRes: Int?,
    ) : UiProductError {
        @Composable
        override fun getTitle() = stringResource(ContentStyle.describedErrorTitle)
        @Composable
        override fun getMessage() = description
    }

    /**
     * Both ids are resolved during composition, so the text follows the current configuration's
     * resources.
     */
    data class ResDescribed(
        @StringRes
        val titleRes: Int,
        @StringRes
        val messageRes: Int,
        @DrawableRes
        override val iconRes: Int?,
    ) : UiProductError {
        @Composable
        override fun getTitle() = stringResource(titleRes)
        @Composable
        override fun getMessage() = stringResource(messageRes)
    }

    companion object {
        /**
         * This is exposed to Java as a static field, and it holds the same instance as Default.
         */
        @JvmField
        val DEFAULT = Default
    }
}

/** The default error reads as the general error title, message and icon. */
@Composable
private fun defaultTitle(error: UiProductError): String = stringResource(ContentStyle.describedErrorTitle)

@Composable
private fun defaultMessage(error: UiProductError): String = stringResource(ContentStyle.GENERIC_ERROR_MESSAGE)

/**
 * This returns a non-null Int, even though iconRes is declared nullable.
 */
private fun defaultIconRes(error: UiProductError): Int = IconResources.defaultError
