/*
 * Holds the argument types for navigation in this listing module: a company id, and a filter
 * state. Filter keeps defaults for every field. Its secondary constructor turns missing (null)
 * values into those defaults. activeFilterCount and isDefault are both worked out from how far a
 * Filter differs from those defaults.
 */
package br.com.jalvirel.gastro.modules.company.listing

interface LanriFenArg {

    data class CompanyIdArg(val id: String) : LanriFenArg {
        override fun toString(): String = "Coupon(id=$id)"
    }

    /**
     * The nullable secondary constructor always sets query to "", so a query cannot be passed
     * through it.
     */
    data class Filter(
        val query: String = "",
        val companyType: String = "Todos",
        val deliveryMethod: DeliveryMethod = DeliveryMethod.ALL,
        val categories: List<String> = listOf(),
        val paymentMethods: List<String> = listOf(),
        val badges: Set<String> = emptySet(),
        val sort: String? = null,
        val range: Int? = null,
    ) : LanriFenArg {
        // Unknown delivery method names fall back to ALL.
        constructor(
            companyType: String? = null,
            deliveryMethod: String? = null,
            categories: List<String>? = null,
            paymentMethods: List<String>? = null,
            badges: Set<String>? = null,
            sort: String? = null,
            range: Int? = null,
        ) : this(
            query = "",
            companyType =companyType ?: "Todos",
            deliveryMethod = deliveryMethod?.runCatching(DeliveryMethod::valueOf)?.getOrNull() ?: DeliveryMethod.ALL,
            categories = categories ?: emptyList(),
            paymentMethods = paymentMethods ?: emptyList(),
            badges = badges ?: emptySet(),
            sort = sort,
            range = range,
        )

        /**
         * valueOf needs the exact constant name, so "PICKUP" gives PICKUP but "pickup" throws and
         * becomes ALL.
         */
        enum class DeliveryMethod {
            DELIVERY,
            PICKUP,
            ALL
        }

        /**
         * Example: companyType "Bar", PICKUP and two categories give 1 + 1 + 2 = 4. query, sort
         * and range never add to the count.
         */
        val activeFilterCount: Int
            get() {
                var count = 0
                if (companyType != "Todos") count++
                if (deliveryMethod != DeliveryMethod.ALL) count++
                count += categories.size
                count += paymentMethods.size
                count += badges.size
                return count
            }

        /**
         * Equality covers every field, including query, sort, range and list order, so isDefault
         * can be false while activeFilterCount is 0.
         */
        val isDefault: Boolean get() = this == Filter()
        val isFiltered: Boolean get() = !isDefault

        companion object {
            val default = Filter()
        }
    }
}
