/*
 * Maps each Pix purchase kind to the matching PurchaseInfo. It copies the id and, for food
 * purchases, the company as well.
 */
package app.pix.payment

import mapper.Mapper
import pix.PixPurchase

internal class PurchaseInfoMapper : Mapper<PixPurchase, PurchaseInfo> {

    override fun map(from: PixPurchase): PurchaseInfo {
        return when(from) {
            is PixPurchase.EvnoVoPurchase -> PurchaseInfo.EvnoVo(id = from.id)
            is PixPurchase.FoodPurchase -> PurchaseInfo.Food(id = from.id, company = from.company)
        }
    }
}
