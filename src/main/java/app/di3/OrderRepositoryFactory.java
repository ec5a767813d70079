/*
 * Turns the MgmDependencies from OrderDataSourceFactory into an OriginRepository via
 * MemberGetMemberProviders.INSTANCE.provideFetchMemberGetMemberTextsInteractor.
 * OrderUseCaseFactory takes that repository.
 */
package app.di3;

import app.auth2.MgmDependencies;
import app.factory.FactoryContract;
import app.origin.OriginRepository;
import app.util.ProviderUtils;

public final class OrderRepositoryFactory implements FactoryContract {
  public static OriginRepository provide(MgmDependencies mgmDependencies) {
    return ProviderUtils.checkNotNull(MemberGetMemberProviders.INSTANCE.provideFetchMemberGetMemberTextsInteractor(mgmDependencies));
  }
}
