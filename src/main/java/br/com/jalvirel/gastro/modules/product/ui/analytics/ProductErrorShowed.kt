/*
 * Defines the analytics event sent when the product detail screen shows an error. The params add
 * the error's type and code, plus the indexes of any required sections that were left unfilled, to
 * the params of ProductEvent. The error is either a loading failure carrying a free-form code, or
 * a validation failure mapped from ErrorCode.
 */
package br.com.jalvirel.gastro.modules.product.ui.analytics

import app.common.util.removeNullValues
import product.analytics.ProductEvent

data class ProductErrorShowed(
  override val id: Int,
  private val error: ErrorState,
  private val requiredSectionIndexes: List<Int>?,
) : ProductEvent {

  override val key = "product_detail_error_showed"
  override val params
    get() = super.params + removeNullValues(
      mapOf(
        "type" to error.type,
        "code" to error.code,
        "required_sections" to requiredSectionIndexes?.joinToString(",")?.takeIf { it.isNotBlank() },
      )
    )

  enum class ErrorCode(val key: String) {
    MissingRequiredSections("missing_required_sections"),
    StoreOffline("store_offline"),
    ;
  }

  sealed class ErrorState {
    abstract val type: String
    abstract val code: String

    data class Loading(override val code: String) : ErrorState() {
      override val type = "loading"
    }

    data class Validation(
      val errorCode: ErrorCode,
    ) : ErrorState() {
      override val type = "validation"
      override val code = errorCode.key
    }
  }
}
