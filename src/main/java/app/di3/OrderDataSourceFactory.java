/*
 * Builds MgmDependencies from a Context and the MgmAppComponent of OrderTrackingFactory via
 * MemberGetMemberProviders.INSTANCE.provideMemberGetMemberModule. OrderRepositoryFactory and
 * OrderStatusFactory both consume the result.
 */
package app.di3;

import android.content.Context;

import app.auth2.MgmAppComponent;
import app.auth2.MgmDependencies;
import app.factory.FactoryContract;
import app.util.ProviderUtils;

public final class OrderDataSourceFactory implements FactoryContract {
  public static MgmDependencies provide(Context context, MgmAppComponent mgmAppComponent) {
    return ProviderUtils.checkNotNull(MemberGetMemberProviders.INSTANCE.provideMemberGetMemberModule(context, mgmAppComponent));
  }
}
