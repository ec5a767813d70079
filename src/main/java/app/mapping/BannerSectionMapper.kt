/*
 * Turns a coupon package value into the header texts that are shown for it.
 */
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
   * Fields copy across unchanged: the title from value, the description from quantity plus the
   * coupon's discount, percent flag and max discount, and the caption from validity days.
   */
  override fun map(from: EvnoVo): EvnoVoHeader =
    EvnoVoHeader(
      value = EvnoVoTitleText(value = from.value),
      description =
        EvnoVoDescriptionText(
          quantity = from.quantity,
          value = from.coupon.discount,
          isPercent = from.coupon.isPercentage,
          maxDiscount = from.coupon.maxDiscount
        ),
      caption = EvnoVoCaptionText(validityInDays = from.validityInDays),
    )
}
