/*
 * Holds the filter options the listing can offer, as lists that default to empty. Payment methods
 * form a sealed hierarchy, so a `when` over them must cover every kind. Online methods sit in
 * their own sealed subgroup, and only MachinePayment carries data, a list of card strings.
 */
package app.company.listing

data class AvailableFilters(
    val badges: List<String> = listOf(),
    val categories: List<String> = listOf(),
    val companyTypes: List<String> = listOf(),
    val paymentMethods: List<PaymentMethod> = listOf()
) {
    /**
     * True when the server offered no filter of any kind.
     */
    fun isEmpty(): Boolean =
        badges.isEmpty() && categories.isEmpty() && companyTypes.isEmpty() && paymentMethods.isEmpty()

    sealed interface PaymentMethod {
        val name: String

        sealed interface OnlinePaymentMethod : PaymentMethod {
            data object PixPayment : OnlinePaymentMethod {
                override val name: String = "Pix"
            }

            data object CreditCardPayment : OnlinePaymentMethod {
                override val name: String = "Pagamento Online"
            }
        }

        data object MoneyPayment : PaymentMethod {
            override val name: String = "Dinheiro"
        }

        // Unlike the other payment methods this is a data class, so two instances are equal only
        // when their card lists match.
        data class MachinePayment(
            val cards: List<String> = listOf()
        ) : PaymentMethod {
            override val name: String = "machine"
        }
    }
}
