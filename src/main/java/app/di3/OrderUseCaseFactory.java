/*
 * Combines the OriginRepository from OrderRepositoryFactory with the DispatchersProvider from
 * RepositoryFactory2 into a MemberGetMemberTextsHandler via
 * MemberGetMemberProviders.INSTANCE.provideMemberGetMemberTextsHandler. This is the last step of
 * that chain.
 */
package app.di3;

import dispatchers.DispatchersProvider;
import app.factory.FactoryContract;
import app.mgm.MemberGetMemberTextsHandler;
import app.origin.OriginRepository;
import app.util.ProviderUtils;

public final class OrderUseCaseFactory implements FactoryContract {
  public static MemberGetMemberTextsHandler provide(OriginRepository originRepository,
      DispatchersProvider dispatchersProvider) {
    return ProviderUtils.checkNotNull(MemberGetMemberProviders.INSTANCE.provideMemberGetMemberTextsHandler(originRepository, dispatchersProvider));
  }
}
