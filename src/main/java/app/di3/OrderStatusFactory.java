/*
 * Derives an OriginLauncher from the MgmDependencies made by OrderDataSourceFactory using
 * MemberGetMemberProviders.INSTANCE.provideMemberGetMemberRepository, then applies
 * ProviderUtils.checkNotNull to it.
 */
package app.di3;

import app.auth2.MgmDependencies;
import app.factory.FactoryContract;
import app.origin.OriginLauncher;
import app.util.ProviderUtils;

public final class OrderStatusFactory implements FactoryContract {
  public static OriginLauncher provide(MgmDependencies mgmDependencies) {
    return ProviderUtils.checkNotNull(MemberGetMemberProviders.INSTANCE.provideMemberGetMemberRepository(mgmDependencies));
  }
}
