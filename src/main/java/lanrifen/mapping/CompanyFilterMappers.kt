package lanrifen.mapping

import app.company.listing.AvailableFilters
import app.layout.DistanceFilter
import br.com.jalvirel.gastro.modules.company.listing.LanriFenArg
import br.com.jalvirel.gastro.modules.company.listing.ui.BadgesFilter
import br.com.jalvirel.gastro.modules.company.listing.ui.CategoriesFilter
import br.com.jalvirel.gastro.modules.company.listing.ui.CompanyTypeFilter
import br.com.jalvirel.gastro.modules.company.listing.ui.DeliveryMethodFilter
import br.com.jalvirel.gastro.modules.company.listing.ui.PaymentFilter
import br.com.jalvirel.gastro.modules.company.listing.ui.SortFilter

object CompanyFilterMappers {

    /**
     * Selected badges become a set, so duplicates collapse, and selections absent from the options
     * are still kept.
     */
    fun toCategoryFilters(from: FiltersData, selectedFilters: LanriFenArg.Filter): BadgesFilter =
        BadgesFilter(
            options = from.availableFilters.badges.map { option ->
                BadgesFilter.Badge(option)
            },
            selected = selectedFilters.badges.map { option ->
                BadgesFilter.Badge(option)
            }.toSet()
        )

    fun toOptionFilters(from: FiltersData, selectedFilters: LanriFenArg.Filter): CategoriesFilter =
        CategoriesFilter(
            options = from.availableFilters.categories.map { category ->
                CategoriesFilter.Category(category)
            },
            selected = selectedFilters.categories.map { category ->
                CategoriesFilter.Category(category)
            }.toSet()
        )

    fun toSingleSelectFilter(from: FiltersData): CompanyTypeFilter =
        CompanyTypeFilter(
            options = from.availableFilters.companyTypes.map { companyType ->
                CompanyTypeFilter.CompanyType(companyType)
            },
            selectedType = from.selectedFilters.companyType
                .takeIf { it != "Todos" }
                ?.let { CompanyTypeFilter.CompanyType(it) }
        )

    /**
     * A null range becomes 5 km; for example, range 10 gives 10.0F.
     */
    fun toPagination(selectedFilters: LanriFenArg.Filter): DistanceFilter =
        DistanceFilter(
            distanceInKilometers = selectedFilters.range?.toFloat() ?: 5F,
        )

    /**
     * Worked example: selected payment methods {A, P} and available [Machine(cards A, B), Online
     * P, Online Q] give groups Machine[A, B] and Online[P, Q], with selection {machine: {A},
     * online: {P}}.
     */
    fun toMenuFilters(
        availableFilters: AvailableFilters,
        selectedFilters: LanriFenArg.Filter,
    ): PaymentFilter {
        val selectedCategories = selectedFilters.paymentMethods.toSet()
        val groups = mutableListOf<PaymentFilter.PaymentGroup>()
        val selected = mutableMapOf<String, Set<String>>()

        availableFilters.paymentMethods.forEach { paymentMethod ->
            when (paymentMethod) {
                is AvailableFilters.PaymentMethod.MachinePayment -> {
                    val options = paymentMethod.cards.map {
                        PaymentFilter.PaymentGroup.PaymentOption(it)
                    }

                    // The machine entry is written only when something is selected, and it may
                    // then be an empty set. The assignment replaces whatever an earlier machine
                    // entry stored.
                    if (selectedCategories.isNotEmpty()) {
                        selected[GROUP_KEY_MACHINE] = options
                            .map { it.name }
                            .filter { it in selectedCategories }
                            .toSet()
                    }

                    // A machine entry with no cards adds no group, though its selection may still
                    // be recorded above.
                    if (options.isNotEmpty()) {
                        groups.add(PaymentFilter.PaymentGroup.Machine(options))
                    }
                }

                is AvailableFilters.PaymentMethod.OnlinePaymentMethod -> {
                    val currentOnlineSelection = selected[GROUP_KEY_ONLINE] ?: mutableSetOf()

                    if (selectedCategories.isNotEmpty() && paymentMethod.name in selectedCategories) {
                        selected[GROUP_KEY_ONLINE] = currentOnlineSelection + setOf(paymentMethod.name)
                    }

                    // All online methods share one Online group. The first creates it, and each
                    // later one replaces it with a copy that has the new option appended, keeping
                    // the order.
                    val onlineGroupIndex = groups.indexOfFirst { it is PaymentFilter.PaymentGroup.Online }
                    if (onlineGroupIndex >= 0) {
                        val currentGroup = groups[onlineGroupIndex]
                        groups[onlineGroupIndex] = PaymentFilter.PaymentGroup.Online(
                            currentGroup.getOptions() + listOf(PaymentFilter.PaymentGroup.PaymentOption(paymentMethod.name))
                        )
                    } else {
                        groups.add(
                            PaymentFilter.PaymentGroup.Online(
                                listOf(PaymentFilter.PaymentGroup.PaymentOption(paymentMethod.name))
                            )
                        )
                    }
                }

                // Money payment adds neither a group nor a selection.
                AvailableFilters.PaymentMethod.MoneyPayment -> {
                }
            }
        }

        return PaymentFilter(
            groups = groups,
            selected = selected,
        )
    }

    fun toDeliveryMethodFilters(
        from: FiltersData,
        selectedFilters: LanriFenArg.Filter
    ): DeliveryMethodFilter {
        return DeliveryMethodFilter(
            options = listOf(
                DeliveryMethodFilter.DeliveryMethod.Delivery,
                DeliveryMethodFilter.DeliveryMethod.Pickup
            ),
            selectedOption = DeliveryMethodFilter.DeliveryMethod.fromValue(selectedFilters.deliveryMethod.name)
        )
    }

    /**
     * Conversion of the sort value is left entirely to SortFilter.fromValue.
     */
    fun toSortState(selectedFilters: LanriFenArg.Filter): SortFilter =
        SortFilter(
            selected = SortFilter.fromValue(selectedFilters.sort),
        )

    /**
     * Keys of PaymentFilter.selected. UiStateToFilterMapper flattens all groups into one list, so
     * these keys do not survive the round trip.
     */
    private const val GROUP_KEY_MACHINE = "machine"
    private const val GROUP_KEY_ONLINE = "online"
}
