package app.home.model2

import app.home.ui.SectionHeader

/**
 * Section contract. The header is nullable (none unless a section sets one), so renderers must handle a section without one.
 */
interface Section {
    val type: String

    val id: String

    val header: SectionHeader? get() = null

}
