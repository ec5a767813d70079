/*
 * Maps an error image name to a drawable resource id. A null or unknown name falls back to the
 * generic error icon.
 */
package app.home.mapper

import androidx.annotation.DrawableRes
import app.home.HomeDrawables
import app.ui.style.IconResources

@DrawableRes
fun drawableResFor(drawableRes: String?): Int {
    return when (drawableRes) {
        "empty-companies" -> IconResources.emptyCompanies
        "no-selection" -> IconResources.noSelection
        "dm-not-available" -> HomeDrawables.notAvailable
        else -> IconResources.genericError
    }
}
