/*
 * Holds company data ready for display, with most fields nullable or empty by default, so only
 * uuid and name are required.
 */
package app.company.ui

data class UiCompany(
    val uuid: String,
    val name: String,
    val categories: List<String> = emptyList(),
    val imageUrl: String? = null,
    val rating: String? = null,
    val cookingTime: String? = null,
    val minimumOrder: String? = null,
    val isOnline: Boolean = false,
    val isNew: Boolean = false,
    val highlight: UiHighlight? = null,
    val couponsCount: Int? = null,
    val delivery: UiDelivery? = null,
    val badgeUrls: List<String> = emptyList(),
    val icons: List<UiIcon> = emptyList(),
    val type: String = ""
) {
    /**
     * Requires a non-empty categories list, because first() throws NoSuchElementException when the
     * list is empty, as the default list is.
     */
    fun getFirstCategory(): String {
        return categories.first()
    }
}
