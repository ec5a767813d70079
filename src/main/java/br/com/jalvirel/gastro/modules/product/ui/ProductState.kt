/*
 * Models the product screen as a sealed state with three variants: Loading, Error and Choosing.
 * Each variant hands its toLoading and toError transitions to ProductStateConverter. Choosing
 * carries the selected size, the chosen options per group, the quantity and UI flags. From these
 * it derives the per-group limits and statuses, a warning, the price text and overall validity.
 * Those derived values read product.groups, selectedAdditionalItems and product.optionValues, so
 * building a new instance through copy recomputes all of them. Warning texts are composable
 * getters and can only be read inside composition.
 */
package br.com.jalvirel.gastro.modules.product.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import resources.ProductPlurals
import resources.ProductStrings
import app.util2.formatCurrency
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.DialogState
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.IntBounds
import menu.AdditionalGroup

sealed interface ProductState {
    val name: String?

    fun toLoading(): Loading
    fun toError(): Error

    data class Loading(
        override val name: String? = null,
    ) : ProductState {
        override fun toLoading() = ProductStateConverter.asLoadingState(this)
        override fun toError() = ProductStateConverter.asErrorState(this)
    }

    data class Error(
        override val name: String? = null,
        val error: UiProductError = UiProductError.DEFAULT,
    ) : ProductState {
        override fun toLoading() = ProductStateConverter.asLoadingState(this)
        override fun toError() = ProductStateConverter.asErrorState(this)
    }

    /**
     * Every val in this body is computed once, in the constructor. Mutating a HashSet inside
     * selectedAdditionalItems in place leaves them stale, so updates need copy with new
     * collections.
     */
    data class Choosing(
        val product: UiProduct = UiProduct(),
        val selectedProductSize: UiSize?,
        val selectedAdditionalItems: Map<Int, HashSet<Int>> = emptyMap(),
        val comments: String = "",
        val quantity: Int = 1,
        val isLaunchingCompany: Boolean = false,
        val isLaunchingCheckout: Boolean = false,
        val isLaunchingCover: Boolean = false,
        val isLaunchingLogin: Boolean = false,
        val isEditMode: Boolean = false,
        val selectionsError: SelectionsError? = null,
        val targetSelection: TargetSelection? = null,
        val isValidated: Boolean = false,
        val dialogState: DialogState<ProductState.Choosing.DialogResult>? = null,
        val haptic: HapticState = HapticState.LimitHaptic
     ) : ProductState {

        /**
         * True while a Multiple group can still take another item, e.g. max 3 with two selected is
         * true and with three selected is false; every other selection type is always true. The
         * count is looked up by group.id, while itemLimits and sectionInfos look it up by the
         * groups map key.
         */
        val sectionValidity: Map<Int, Boolean> = product.groups.mapValues { (_, group) ->
            val itemCount = selectedAdditionalItems[group.id]?.size ?: 0
            when (group.selectionType) {
                is IntBounds.Multiple -> itemCount < group.selectionType.max
                else -> true
            }
        }

        /**
         * Example: min 0, max 3, two selected gives Selected(maximum = 3, selected = 2). A
         * max of 1 or less shows no description.
         */
        val itemLimits = product.groups.mapValues { (sectionIndex, group) ->
            val selectionCount = selectedAdditionalItems[sectionIndex]?.size ?: 0
            when (val ib = group.selectionType) {
                is IntBounds.Multiple -> when {
                    ib.max <= 1 -> Subgroup.SubgroupDescription.Empty
                    // A positive minimum is added to the description, e.g. min 1, max 3 and one
                    // selected gives WithMinimum(minimum = 1, maximum = 3, selected = 1).
                    ib.min > 0 -> Subgroup.SubgroupDescription.WithMinimum(
                        minimum = ib.min,
                        maximum = ib.max,
                        selected = selectionCount
                    )
                    else -> Subgroup.SubgroupDescription.Selected(
                        maximum = ib.max,
                        selected = selectionCount
                    )
                }
                else -> Subgroup.SubgroupDescription.Empty
            }
        }

        // region Observation

        val sectionInfos = product.groups.mapValues { (sectionIndex, group) ->
            val selected = selectedAdditionalItems[sectionIndex]?.size ?: 0
            // Status stays Idle until isValidated is set, so missing groups are only flagged after
            // validation; a group with max selections and fewer than min chosen, e.g. min 1 and
            // nothing selected, becomes Missing.
            val status = when {
                !isValidated -> ProductSectionInfo.Status.Idle
                group.hasMaxSelections() && selected < group.selectionType.min ->
                    ProductSectionInfo.Status.Missing
                else -> ProductSectionInfo.Status.Completed
            }

            when {
                // Mandatory versus Optional depends only on hasMaxSelections, not on the status
                // computed above.
                group.hasMaxSelections() -> ProductSectionInfo.Mandatory(status = status)
                else -> ProductSectionInfo.Optional(status = status)
            }
        }

        /**
         * A closed company takes precedence over missing selections. Otherwise this counts the
         * groups that have max selections and are below their minimum, e.g. two such groups give
         * MissingSelections(count = 2), while zero gives null.
         */
        val warning: SelectionWarningMessage? = when {
            !product.company.isOnline -> SelectionWarningMessage.CompanyClosed
            else -> product.groups.values.filter { group ->
                group.hasMaxSelections()
            }.count { group ->
                val selectedCount = selectedAdditionalItems[group.id]?.size ?: 0
                selectedCount < group.selectionType.min
            }.takeIf { it > 0 }?.let { SelectionWarningMessage.MissingSelections(count = it) }
        }

        /**
         * Starts from the size price, or 0.0 without a size, and adds each group's charge, e.g.
         * size 20.0 plus an Average group with options at 4.0 and 6.0 gives 25.0.
         */
        private val totalPrice = (selectedProductSize?.value ?: 0.0) + selectedAdditionalItems.map { (sectionId, optionIds) ->
            val section = product.groups[sectionId] ?: return@map 0.0
            // Groups that are absent from product.groups or have no rule add nothing.
            val selectionType = section.rule ?: return@map 0.0
            // This guard is required: Highest calls first() on the price list, which throws on
            // an empty list, and Average divides by optionIds.size.
            if (optionIds.isEmpty()) return@map 0.0
            // Each option's price is looked up for the selected size; an unknown option or a
            // missing size entry yields 0.0.
            val selectedOptionPrices = optionIds.map { optionId ->
                product.optionValues[optionId]?.values?.get(selectedProductSize?.id) ?: 0.0
            }
            val result =  when (selectionType) {
                // Highest charges only the most expensive selected option, e.g. prices 5.0 and
                // 8.0 give 8.0.
                AdditionalGroup.GroupRule.Highest -> selectedOptionPrices.drop(1).fold(selectedOptionPrices.first()) { min, item ->
                    maxOf(min, item)
                }
                else -> selectedOptionPrices.fold(0.0) { current, item ->
                    current + item
                }
            }

            when (selectionType) {
                is AdditionalGroup.GroupRule.Average -> {
                    // Average charges the average of the summed prices, e.g. 4.0 and 6.0 give
                    // 10.0 / 2 = 5.0.
                    result / optionIds.size
                }
                else -> result
            }
        }.fold(0.0) { current, item -> current + item }

        // endregion

        val priceText: String = (quantity * totalPrice).formatCurrency()

        /**
         * True exactly when warning is null: the company is online and each group with max
         * selections has reached its minimum. Example: an online company with one such group at
         * min 1 and nothing selected gives false.
         */
        val valid = product.company.isOnline && product.groups.values.filter { group ->
            group.hasMaxSelections()
        }.all { group ->
            val selectedCount = selectedAdditionalItems[group.id]?.size ?: 0
            val newValue = selectedCount >= group.selectionType.min
            newValue
        }

        /**
         * Walks the groups in the map's iteration order. It returns the first id whose group has
         * max selections and either has no entry in selectedAdditionalItems or has fewer items
         * than maxSelections. This compares against maxSelections, not the minimum that valid
         * checks. It returns null when no group qualifies.
         */
        fun findFirstIncompleteId(): Int? {
            product.groups.values.toList().forEach { group ->
                if (group.hasMaxSelections()) {
                    val itemCount = selectedAdditionalItems[group.id]?.size
                    if (itemCount == null || itemCount < group.maxSelections) {
                        return group.id
                    }
                }
            }
            return null
        }

        /**
         * Choosing stores no name of its own and reports the product's name.
         */
        override val name: String?
            get() = product.name

        override fun toError() = ProductStateConverter.asErrorState(this)
        override fun toLoading() = ProductStateConverter.asLoadingState(this)

        /**
         * Empty marker type used for selectionsError.
         */
        interface SelectionsError
        interface SelectionWarningMessage {
            val text: String
                @Composable get

            object CompanyClosed : SelectionWarningMessage {
                override val text: String
                    @Composable get() = stringResource(ProductStrings.companyClosed)
            }

            data class MissingSelections(
                val count: Int,
            ) : SelectionWarningMessage {

                override val text: String
                    /**
                     * count is passed twice: once to pick the plural form and once as the format
                     * argument.
                     */
                    @Composable get() = pluralStringResource(
                        ProductPlurals.missingSelections,
                        count,
                        count
                    )
            }
        }

        /**
         * The constructor defaults haptic to LimitHaptic.
         */
        sealed interface HapticState {
            object LimitHaptic : HapticState
            object RangeHaptic : HapticState
            object ErrorHaptic : HapticState
            object NoHaptic : HapticState
        }

        sealed interface DialogResult {
            object Confirmed : DialogResult
            object Dismissed : DialogResult
        }

        data class TargetSelection(
            val index: Int,
            val reason: Reason = Reason.UserSelection,
        ) {

            /**
             * UserSelection is the default reason when a TargetSelection is created.
             */
            enum class Reason {
                UserSelection, ErrorShown
            }
        }
    }
}
