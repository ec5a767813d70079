/*
 * Turns a coupon package into its list item. The coupon itself goes through the injected mapper,
 * one discount text feeds both the title and the description, and the package value is formatted
 * as currency.
 */
package coupon.mapping

import couponui.Coupon2
import app.coupon2.EvnoVo
import app.coupon2.SellingCoupon
import app.util2.formatCurrency
import br.com.jalvirel.gastro.modules.coupon.packages.ui.EvnoVoItemText
import coupon4.EvnoVoItem
import mapper.Mapper

class CouponItemMapper(
    private val couponToUi: Mapper<SellingCoupon, Coupon2>
) : Mapper<EvnoVo, EvnoVoItem> {
    override fun map(from: EvnoVo): EvnoVoItem {

        // The percentage text keeps no fraction and no space, because toInt drops any fraction
        // before "%" is appended; this differs from the decimal format CouponInfoMapper uses.
        val discount = if(from.coupon.isPercentage){
            "${from.coupon.discount.toInt()}%"
        }else{
            from.coupon.discount.formatCurrency()
        }

        return EvnoVoItem(
            id = from.id,
            coupon = couponToUi.map(from.coupon),
            title = EvnoVoItemText.DefaultTitle(
                quantity = from.quantity,
                discount
            ),
            description = EvnoVoItemText.DefaultDescription(
                value = discount,
                validityInDays = from.validityInDays
            ),
            value = from.value.formatCurrency()
        )
    }
}
