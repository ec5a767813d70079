/*
 * Turns the individual blocks of a cart response DTO into domain models, and CartMapper calls
 * these extensions while building a CartResponse. Every function builds its result in a local
 * helper and returns that helper's value. Optional blocks are read through nullable receivers, so
 * absent lists become empty lists and absent objects become null or a disabled or hidden default.
 * String type keys are matched exactly against the domain types' keys, and unmatched keys are kept
 * in a raw-key variant.
 */
package checkout.remote.model

import app.cart.AvailableDeliveryMethod
import app.cart.AvailablePaymentMethod
import app.cart.ButtonState
import app.cart.CartError
import app.cart.CartResponseCompany
import app.cart.CashbackInfo
import app.cart.DisabledInfo
import app.cart.DisabledReason
import app.cart.LineItem
import app.cart.LineItem.LineItemType
import app.cart.LineItemInfo
import app.cart.Meliuz
import app.cart.Meliuz.CashbackType
import app.cart.MuchPlusCoupon
import app.cart.PaymentOption
import app.cart.ProductSuggestion
import app.order3.FreeDeliveryInfo
import app.order3.PaymentType
import br.com.jalvirel.gastro.modules.cart.domain.model.DeliveryType

/**
 * Unrecognised type keys are kept as Unknown with the raw key, and a null type becomes
 * "UNKNOWN". A missing title or value becomes an empty string, but description, amount and color
 * pass through as they are.
 */
fun LineItemDto.toProduct(): LineItem {
    fun createLineItem(): LineItem {
        val titleValue = title ?: ""
        val amountValue = value ?: ""
        // Matching is by exact key. For example, a null type falls to else and becomes
        // Unknown("UNKNOWN"), while an unmatched non-null key is kept as it is.
        val lineItem = when (type) {
            LineItemType.DeliveryLineItemType.key -> LineItemType.DeliveryLineItemType
            LineItemType.CouponType.key -> LineItemType.CouponType
            LineItemType.ServiceFeeType.key -> LineItemType.ServiceFeeType
            else -> LineItemType.Unknown(type ?: "UNKNOWN")
        }
        return LineItem(
            title = titleValue,
            type = lineItem,
            description = description,
            amount = amount,
            value = amountValue,
            color = color,
            // Info is only shown when it has a title
            info = info.takeIf { it != null && it.title != null }?.let {
                // The takeIf has already rejected a null title, so the !! reads a value that was
                // checked. A missing message becomes an empty string.
                LineItemInfo(
                    title = it.title!!,
                    message = it.message ?: ""
                )
            }
        )
    }

    return createLineItem()
}

fun List<DeliveryMethodDataDto>?.toCartItems(): List<AvailableDeliveryMethod> {
    fun createAvailableDeliveryMethods(): List<AvailableDeliveryMethod> {
        // A null list gives an empty list. Each flag is true only when the DTO holds exactly true,
        // so null maps to false. An unmatched type becomes KeyedType with the raw key, or with
        // "UNKNOWN" when the type is null.
        return this?.map { deliveryMethod ->
            app.cart.AvailableDeliveryMethod(
                type = when (deliveryMethod.type) {
                    DeliveryType.NoneType.key -> DeliveryType.NoneType
                    DeliveryType.DefaultType.key -> DeliveryType.DefaultType
                    else -> DeliveryType.KeyedType(deliveryMethod.type ?: "UNKNOWN")
                },
                title = deliveryMethod.title ?: "",
                description = deliveryMethod.description ?: "",
                isEnabled = deliveryMethod.isEnabled == true,
                isSelected = deliveryMethod.isSelected == true,
            )
        } ?: emptyList()
    }

    return createAvailableDeliveryMethods()
}

fun RemoteFreeDeliveryInfo?.toDeliveryRange(): FreeDeliveryInfo? {
    fun createFreeDeliveryInfo(): FreeDeliveryInfo? {
        // Progress decides the whole result: when progress is null the info is null even if the
        // amounts are present. Otherwise progress is converted to Float, and the target and
        // missing amounts are copied as they are, nulls included.
        return if (this == null || progress == null)
            null
        else
            FreeDeliveryInfo(
                progress = progress.toFloat(),
                targetAmount = targetAmount,
                missingAmount = missingAmount
            )
    }

    return createFreeDeliveryInfo()
}

/**
 * Message and code are copied without defaults.
 */
fun CartErrorDto.toAddon(): CartError {
    fun createCartError(): CartError {
        return CartError(
            message = message,
            code = code
        )
    }

    return createCartError()
}

/**
 * Id, name, city and category are copied field for field, with no defaults.
 */
fun CompanyDto.toAddress(): CartResponseCompany {
    fun createCartResponseCompany(): CartResponseCompany {
        return CartResponseCompany(
            id = id,
            name = name,
            city = city,
            category = category
        )
    }

    return createCartResponseCompany()
}

fun CheckoutButtonDto?.toDiscount(): ButtonState {
    fun createButtonState(): ButtonState {
        // Only enabled == true gives EnabledButton, and a null DTO or an enabled that is null or
        // false gives DisabledButton. Its reason is null when the DTO has no reason. Otherwise the
        // reason carries the message, empty if absent, and optional info with empty-string
        // defaults.
        return if (this?.enabled == true) {
            ButtonState.EnabledButton
        } else {
            val reason = this?.reason?.let {
                val message = it.message ?: ""
                val info = it.info?.let { reasonInfo ->
                    DisabledInfo(
                        title = reasonInfo.title ?: "",
                        message = reasonInfo.message ?: ""
                    )
                }
                DisabledReason(
                    message = message,
                    info = info
                )
            }
            ButtonState.DisabledButton(reason)
        }
    }

    return createButtonState()
}

fun CouponDataDto?.toDelivery(): app.cart.CouponButton {
    fun createDeliveryType(): app.cart.CouponButton {
        return when {
            // isEnabled must be exactly true, so a null DTO or a null flag yields DisabledType.
            // The enabled variant copies code and type unchanged.
            this == null || this.isEnabled != true -> app.cart.CouponButton.DisabledType
            else -> app.cart.CouponButton.EnabledType(
                code = this.code,
                type = this.type
            )
        }
    }
    return createDeliveryType()
}

fun MeliuzDto?.toCustomer(): Meliuz? {
    fun createMeliuz(): Meliuz? {
        // A null DTO gives null, so the cashback section is absent rather than empty. Amount is
        // copied as it is, while title, description and highlights default to empty.
        return if (this == null) {
            null
        } else {
            // Only "new_user" maps to NewUser. Any other value maps to RecurringUser, and
            // a null type falls back to "recurrency_user".
            Meliuz(
                amount = this.amount,
                type = if (this.type == "new_user") {
                    CashbackType.NewUser(this.type)
                } else {
                    CashbackType.RecurringUser(this.type ?: "recurrency_user")
                },
                title = this.title ?: "",
                description = this.description ?: "",
                titleHighlights = this.highlights ?: emptyList(),
                info = this.info?.let {
                    // Info is kept only when the DTO has it. Inside it, a missing title becomes an
                    // empty string and a missing description list becomes an empty list.
                    CashbackInfo(
                        title = it.title ?: "",
                        description = it.description ?: emptyList()
                    )
                }
            )
        }
    }

    return createMeliuz()
}

fun MuchPlusDto?.toRating(): MuchPlusCoupon {
    fun createMuchPlusCoupon(): MuchPlusCoupon {
        // A null DTO or null fields give a hidden coupon with count 0.
        return MuchPlusCoupon(
            isVisible = this?.isVisible ?: false,
            count = this?.count ?: 0
        )
    }

    return createMuchPlusCoupon()
}

fun List<ProductSuggestionDto>?.toDistinctEntries(): List<ProductSuggestion> {

    fun createProductSuggestions(): List<ProductSuggestion> {
        // Suggestions without a name are skipped; duplicates by id are removed
        return this?.mapNotNull {
            if (it.name != null) {
                ProductSuggestion(
                    id = it.id,
                    name = it.name,
                    message = it.description,
                    imageUrl = it.image,
                    price = it.price
                )
            } else {
                null
            }
        }
            ?.distinctBy { it.id }
            ?: emptyList()
    }

    return createProductSuggestions()
}

fun List<PaymentMethodDataDto>?.toCartProducts(): List<AvailablePaymentMethod> {
    fun createAvailablePaymentMethods(): List<AvailablePaymentMethod> {
        // Unlike the payment decoding in CartMapper, the Pix key is recognised here and maps to
        // PixType. The flags are true only for an exact true, and an unmatched type keeps its raw
        // key, or "UNKNOWN" when the type is null. Missing options give an empty list, and option
        // ids and descriptions are copied unchanged.
        return this?.map { dto ->
            val type = when (dto.type) {
                PaymentType.MachineType.key -> PaymentType.MachineType
                PaymentType.MoneyType.key -> PaymentType.MoneyType
                PaymentType.OnlineType.key -> PaymentType.OnlineType
                PaymentType.PixType.key -> PaymentType.PixType
                else -> PaymentType.UnknownType(dto.type ?: "UNKNOWN")
            }

            AvailablePaymentMethod(
                type = type,
                title = dto.title ?: "",
                description = dto.description ?: "",
                isEnabled = dto.isEnabled == true,
                isSelected = dto.isSelected == true,
                isNew = dto.isNew == true,
                options = dto.options?.map { optionDto ->
                    PaymentOption(
                        id = optionDto.id,
                        description = optionDto.description,
                    )
                } ?: emptyList()
            )
        } ?: emptyList()
    }

    return createAvailablePaymentMethods()
}
