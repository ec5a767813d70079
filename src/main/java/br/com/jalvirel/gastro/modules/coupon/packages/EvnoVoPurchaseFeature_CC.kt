package br.com.jalvirel.gastro.modules.coupon.packages

import deeplink.DeepLinks
import coupon.packages.EvnoVoDetailFetcher

object EvnoVoPurchaseFeature_CC {
  /**
   * Holds one entry: the coupon-package detail URI paired with EvnoVoDetail and an empty
   * map.
   */
  @JvmStatic
  fun deepLinks(fetcher: EvnoVoDetailFetcher?) = listOf(
      DeepLinks.create(
          "jalvirel://coupon-packages/detail",
          EvnoVoDetail::class,
          emptyMap(),
      ) { })
}
