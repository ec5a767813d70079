/*
 * Names where a company screen was opened from. Each fixed origin has a snake_case name, and parse
 * turns such a name back into the matching origin. Unknown names survive as Custom, so parse
 * rejects no string.
 */
package app.company.listing

/**
 * Where a company screen was opened from. [name] is the value that [parse] maps back.
 */
sealed interface LaunchOrigin {
    /**
     * This is the key parse reads, and for the fixed origins it differs from their toString text,
     * e.g. StoreList has the name "store_list".
     */
    val name: String

    data object Banner : LaunchOrigin {
        override val name: String get() = "banner"
        override fun toString(): String {
            return "Banner"
        }
    }

    data object Badge : LaunchOrigin {
        override val name: String get() = "badge"
        override fun toString(): String {
            return "Badge"
        }
    }

    data object Search : LaunchOrigin {
        override val name: String get() = "search"
        override fun toString(): String {
            return "Search"
        }
    }

    /**
     * hasFilters is not part of name, so it is lost when an origin goes to its name and is parsed
     * back: parse("home") always yields Home(hasFilters = false).
     */
    data class Home(val hasFilters: Boolean = false) : LaunchOrigin {
        override val name: String get() = "home"
        override fun toString(): String {
            return "Home(hasFilters=$hasFilters)"
        }
    }

    data object StoreList : LaunchOrigin {
        override val name: String get() = "store_list"
        override fun toString(): String {
            return "StoreList"
        }
    }

    data object CouponCompanies : LaunchOrigin {
        override val name: String get() = "coupon_company_list"
        override fun toString(): String {
            return "CouponCompanies"
        }
    }

    data object Product : LaunchOrigin {
        override val name: String get() = "product"
        override fun toString(): String {
            return "Product"
        }
    }

    data object Checkout : LaunchOrigin {
        override val name: String get() = "checkout"
        override fun toString(): String {
            return "Checkout"
        }
    }

    data object Order : LaunchOrigin {
        override val name: String get() = "order"
        override fun toString(): String {
            return "Order"
        }
    }

    data object LastStore : LaunchOrigin {
        override val name: String get() = "last_store"
        override fun toString(): String {
            return "LastStore"
        }
    }

    data object DeepLink : LaunchOrigin {
        override val name: String get() = "deeplink"
        override fun toString(): String {
            return "DeepLink"
        }
    }

    /**
     * Any name the fixed cases do not match lands here. A Custom built with a reserved name, such
     * as Custom("banner"), parses back as Banner, not as Custom.
     */
    data class Custom(override val name: String) : LaunchOrigin

    companion object {
        fun parse(name: String): LaunchOrigin {
            // Matching is exact and case-sensitive, so "Home" or an empty string falls to Custom,
            // while each listed name maps to one origin.
            return when (name) {
                "home" -> Home()
                "store_list" -> StoreList
                "coupon_company_list" -> CouponCompanies
                "banner" -> Banner
                "badge" -> Badge
                "search" -> Search
                "product" -> Product
                "checkout" -> Checkout
                "last_store" -> LastStore
                "deeplink" -> DeepLink
                "order" -> Order

                else -> Custom(name)
            }
        }
    }
}
