package br.com.jalvirel.gastro.modules.home.ui.sections

import app.home.ui.SectionHeader
import homeitem.SectionItem
import app.home.model2.Section

data class VerticalSection(
    override val type: String = "verticals-carousel",
    override val id: String = type,
    val items: List<SectionItem> = emptyList(),
    val selected: SectionItem? = null,
    override val header: SectionHeader? = null,
    val size: SectionSize = SectionSize.Default
) : Section {

    sealed interface SectionSize {
        data object Small: SectionSize
        data object Default: SectionSize
    }
}
