/*
 * Maps a highlight type string to a typed value: "coupon" becomes the shared Coupon object, and
 * any other string is kept inside Unknown.
 */
package br.com.jalvirel.gastro.modules.company.ui

sealed interface HighlightType {
    val key: String

    data object Coupon : HighlightType {
        override val key: String = "coupon"
    }

    data class Unknown(override val key: String) : HighlightType

    companion object {
        fun fromKey(type: String): HighlightType {
            return when (type) {
                "coupon" -> Coupon
                else -> Unknown(type)
            }
        }
    }
}
