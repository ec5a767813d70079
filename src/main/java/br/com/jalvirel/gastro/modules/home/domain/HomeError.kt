/*
 * Error kinds, each exposing its fixed raw code string as the KindValue value.
 */
package br.com.jalvirel.gastro.modules.home.domain

import ui.widgets.KindValue

enum class HomeError(private val rawCode: String) : KindValue {
    AddressNotSelected("no_location"),
    DmNotAvailable("error_dm_not_available"),
    EmptyCompanies("error_empty_companies"),
    Unknown("error_unknown")
    ;

    override val value: String get() = rawCode
}
