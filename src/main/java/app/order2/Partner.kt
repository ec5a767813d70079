/*
 * Models whether an order has an external partner. The sealed hierarchy holds a no-partner
 * singleton and an ixmetia variant. The Factory builds one of them from a partner name string.
 */
package app.order2

sealed interface Partner {

    data object NoPartner : Partner {
        /**
         * Prints a fixed label instead of the data object's default name.
         */
        override fun toString(): String = "dm"
    }

    sealed interface ExternalPartner : Partner {
        val partnerName: String

        class IxmetiaPartner(private val externalId: String) : ExternalPartner {
            override val partnerName: String = "ixmetia"

            /**
             * Equality and hash use only externalId, so two instances with the same id compare
             * equal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is IxmetiaPartner) return false
                return externalId == other.externalId
            }

            override fun hashCode(): Int = externalId.hashCode()

            override fun toString(): String = partnerName
        }

        companion object Factory {
            /**
             * Any name other than "ixmetia" yields NoPartner and drops externalId.
             */
            fun create(
                partner: String,
                externalId: String,
            ): Partner = when (partner) {
                "ixmetia" -> IxmetiaPartner(externalId)
                else -> NoPartner
            }
        }
    }
}
