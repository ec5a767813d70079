/*
 * Describes an error with optional raw text, string resource id and drawable id; each defaults to
 * null.
 */
package br.com.jalvirel.gastro.modules.company.listing.bycoupon.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class UiCompaniesError(
    val message: String? = null,
    @param:StringRes val messageRes: Int? = null,
    @param:DrawableRes val iconRes: Int? = null,
)
