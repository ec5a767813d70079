/*
 * Holds one serializable banner's title, description and link. All three default to empty strings,
 * and the link is also exposed parsed as an Android Uri.
 */
package br.com.jalvirel.gastro.modules.coupon.ui.packages

import android.net.Uri
import kotlinx.serialization.Serializable

@Serializable
data class BannerConfig(
    val title: String = "",
    val description: String = "",
    val link: String = ""
) {
    companion object {
        val default = BannerConfig()
    }

    // Null when the link cannot be parsed.
    val linkUri: Uri?
        get() = runCatching { Uri.parse(link) }.getOrNull()
}
