package app.billing

import android.content.Context

// Helper class to set up purchases
public object PurchaseInitializer {

  /**
   * BundleParser gets the cached purchases before the list is cleared; cached skus are not
   * cleared.
   */
  private fun clearCachedPurchases() {
    val listener = Coupon2.listener
    BundleParser.clearEntries(listener.cachedPurchases(), listener.cachedSkus())
    listener.cachedPurchases().clear()
  }

  /**
   * Callable from Java as a static method. Does nothing without the billing library, an adapter,
   * or an enabled listener.
   */
  @JvmStatic
  public fun checkPendingPurchases(context: Context) {
    // Exit if the purchases class isn't packaged
    if (findClass("com.android.billingclient.api.Purchase") == null) return

    val listener = Coupon2.listener

    // Exit if no purchase client is available
    val adapter = listener.getAdapter(context) ?: return

    if (!listener.enabled().get()) {
      return
    }

    if (BundleParser.isActive()) {
      adapter.runWhenActive(type = "inapp", insets = ::onInAppPurchaseActive)
    } else {
      adapter.runWhenInactive(type = "inapp", insets = ::onInAppPurchaseInactive)
    }
  }

  private fun onInAppPurchaseActive() {
    clearCachedPurchases()
  }

  private fun onInAppPurchaseInactive() {
    clearCachedPurchases()
  }
}
