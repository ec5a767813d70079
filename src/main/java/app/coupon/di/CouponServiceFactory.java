package app.coupon.di;

import android.content.Context;
import app.coupon3.Coupon2;
import br.com.jalvirel.gastro.modules.coupon.listing.di.HiltCouponListingModule;
import mapper.Mapper;

public final class CouponServiceFactory implements app.factory.FactoryContract {
  /**
   * Builds the UI coupon mapper; the context is passed straight to the module.
   */
  public static Mapper<Coupon2, presentation.Coupon2> provideCouponService(Context context) {
    return Preconditions.checkNotNullFromProvides(HiltCouponListingModule.INSTANCE.provideCouponUiMapper(context));
  }
}
