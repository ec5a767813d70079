/*
 * Shows the single banner of a call-to-action section inside the given padding, shaped by the
 * section's own aspect ratio and corner radius, and forwards clicks to the caller.
 */
package br.com.jalvirel.gastro.modules.home.ui.sections.banner

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home.model2.CtaBannerSection
import banner.CTABannerDefaults

@Composable
fun CTABanner(
    modifier: Modifier = Modifier,
    section: CtaBannerSection,
    onClick: (Banner) -> Unit = { },
    padding: PaddingValues = CTABannerDefaults.padding
) {
    // The section supplies a plain corner radius number, read here as dp.
    Banner(
        modifier = modifier.padding(padding),
        banner = section.banner,
        format = Banner.Format.WithAspectRatio(section.aspectRatio),
        cornerRadius = section.cornerRadius.dp,
        onClick = onClick
    )
}
