/*
 * Applies optional-argument defaults before calling launcher.launch, with bits in $mask replacing
 * arguments by null.
 */
package app.company.listing;

public final class CouponListingLauncherKt {
  public static void launchCouponListing(CompanyLauncher2 launcher,
      androidx.appcompat.app.AppCompatActivity activity, String couponCode, String filterId,
      LaunchOrigin2 origin, int $mask, Object $handler) {
    if ($handler != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: launchCouponListing");
    }
    // Bit 0x2 nulls couponCode and bit 0x4 nulls filterId, so mask 6 clears both and other bits
    // change nothing; a non-null $handler throws before either check.
    if ((($mask & 0x2) != 0)) {
      couponCode = null;
    }
    if ((($mask & 0x4) != 0)) {
      filterId = null;
    }
    launcher.launch(activity, couponCode, filterId, origin);
  }
}
