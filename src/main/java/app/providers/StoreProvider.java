/*
 * A static factory that hands a Context to CouponListingModule.Providers.provideUiCompanyMapper
 * and returns the resulting CouponCompany and UiCompany mapper after ProviderUtils.checkNotNull.
 */
package app.providers;

import android.content.Context;

import app.util.ProviderUtils;
import coupons.CouponCompany;
import app.factory.FactoryContract;
import mapper.Mapper;
import app.company.ui.UiCompany;

public final class StoreProvider implements FactoryContract {
  public static Mapper<CouponCompany, UiCompany> getInstance(Context context) {
    return ProviderUtils.checkNotNull(CouponListingModule.Providers.provideUiCompanyMapper(context));
  }
}
