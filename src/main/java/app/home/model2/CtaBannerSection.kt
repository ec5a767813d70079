/*
 * Describes a single call-to-action banner section; every field must be supplied, though the
 * aspect ratio may be null.
 */
package app.home.model2

import app.home.ui.SectionHeader
import br.com.jalvirel.gastro.modules.home.ui.sections.banner.Banner

data class CtaBannerSection(
    override val type: String,
    override val id: String,
    override val header: SectionHeader?,
    val banner: Banner,
    val cornerRadius: Float,
    val aspectRatio: Float?
) : Section
