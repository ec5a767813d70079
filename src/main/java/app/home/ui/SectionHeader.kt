/*
 * Section header with a required title, plus an optional subtitle and action.
 */
package app.home.ui

data class SectionHeader(val title: String, val subtitle: String? = null, val action: SectionAction? = null)
