package app.mapping

import app.coupon2.EvnoVo
import mapper.Mapper
import evnovo.EvnoVoCaptionText
import evnovo.EvnoVoDescriptionText
import evnovo.EvnoVoHeader
import evnovo.EvnoVoTitleText

/**
 * Holds no state. It builds the three header text parts from one EvnoVo.
 */
internal class BannerSectionMapper : Mapper<EvnoVo, EvnoVoHeader> {

  /**
   * Price comes from the package value, while the discount figures come from its nested coupon.
   */
  override fun map(from: EvnoVo): EvnoVoHeader =
    EvnoVoHeader(
      title = EvnoVoTitleText(price = from.value),
      description =
        EvnoVoDescriptionText(
          quantity = from.quantity,
          discountValue = from.coupon.value,
          isPercent = from.coupon.isPercent,
          maxValue = from.coupon.maxDiscount
        ),
      caption = EvnoVoCaptionText(validityInDays = from.validityInDays),
    )
}
