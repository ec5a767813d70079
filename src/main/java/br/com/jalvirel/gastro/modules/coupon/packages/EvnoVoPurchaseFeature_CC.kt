package br.com.jalvirel.gastro.modules.coupon.packages

import androidx.navigation.navDeepLink
import coupon.packages.EvnoVoDetailFetcher

object EvnoVoPurchaseFeature_CC {
  /**
   * Holds one entry: the coupon-package detail URI paired with EvnoVoDetail and an empty
   * map.
   */
  @JvmStatic
  internal fun deepLinks(fetcher: EvnoVoDetailFetcher?) = listOf(
      navDeepLink<EvnoVoDetail>(
          "jalvirel://coupon-packages/detail",
          emptyMap(),
      ) { })
}
