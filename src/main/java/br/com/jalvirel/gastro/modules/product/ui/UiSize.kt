/*
 * Describes a product size with a display name and a numeric value.
 */
package br.com.jalvirel.gastro.modules.product.ui

data class UiSize(
    val id: Int,
    val name: String,
    val value: Double,
)
