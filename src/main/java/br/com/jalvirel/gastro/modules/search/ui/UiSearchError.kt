/*
 * Describes a search error for the UI as a title, an optional icon resource, a message and whether
 * a retry is offered. Title and message are composable because they may resolve string resources
 * during composition. One variant resolves both texts from resource ids, the other pairs free text
 * with a shared title, and NONE hands every query to SearchErrorDefaults, passing itself.
 */
package br.com.jalvirel.gastro.modules.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.search.state.SearchErrorDefaults
import resources.ContentStyle

interface UiSearchError {
    @Composable
    fun getTitle(): String

    fun getIconRes(): Int?

    @Composable
    fun getMessage(): String

    fun canTryAgain(): Boolean

    /**
     * Both ids go through stringResource, so they must name string resources.
     */
    data class ResDescribed(
        private val titleRes: Int,
        private val messageRes: Int,
        private val iconRes: Int?,
        private val canTryAgain: Boolean
    ) : UiSearchError {
        @Composable
        override fun getTitle(): String = stringResource(id = titleRes)

        override fun getIconRes(): Int? = iconRes

        @Composable
        override fun getMessage(): String = stringResource(id = messageRes)

        override fun canTryAgain(): Boolean = canTryAgain
    }

    /**
     * The title is always the shared described-error resource, and the description is shown
     * verbatim as the message.
     */
    data class Described(
        private val description: String,
        private val iconRes: Int?,
        private val canTryAgain: Boolean
    ) : UiSearchError {
        @Composable
        override fun getTitle(): String = stringResource(id = ContentStyle.describedErrorTitle)

        override fun getIconRes(): Int? = iconRes

        @Composable
        override fun getMessage(): String = description

        override fun canTryAgain(): Boolean = canTryAgain
    }

    // Default error whose content is supplied by SearchErrorDefaults.
    companion object NONE : UiSearchError {
        @Composable
        override fun getTitle(): String = SearchErrorDefaults.getTitle(this)

        override fun getIconRes(): Int? = SearchErrorDefaults.getIconRes(this)

        @Composable
        override fun getMessage(): String = SearchErrorDefaults.getMessage(this)

        override fun canTryAgain(): Boolean = SearchErrorDefaults.canTryAgain(this)
    }
}
