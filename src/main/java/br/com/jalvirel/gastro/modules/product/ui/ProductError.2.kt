package br.com.jalvirel.gastro.modules.product.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.style.ContentStyle
import icons.IconResources

/**
 * Titles and messages resolve inside composition, so instances hold resource ids or raw text
 * rather than resolved strings.
 */
sealed interface UiProductError {

    @get:DrawableRes
    val iconRes: Int?

    @Composable
    fun getTitle(): String

    @Composable
    fun getMessage(): String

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
     * The message shows the given text as is. The title still comes from the shared style
     * resource.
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
        @JvmField
        val DEFAULT = Default
    }
}

/** The default error reads as the general error title, message and icon. */
@Composable
private fun defaultTitle(error: UiProductError): String = stringResource(ContentStyle.describedErrorTitle)

@Composable
private fun defaultMessage(error: UiProductError): String = stringResource(ContentStyle.GENERIC_ERROR_MESSAGE)

private fun defaultIconRes(error: UiProductError): Int = IconResources.defaultError
