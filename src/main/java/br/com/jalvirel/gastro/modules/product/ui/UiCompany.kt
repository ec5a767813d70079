/*
 * Identifies a company with its online status; the defaults give an empty placeholder.
 */
package br.com.jalvirel.gastro.modules.product.ui

data class UiCompany(
    val uuid: String = "",
    val name: String = "",
    val isOnline: Boolean = false,
)
