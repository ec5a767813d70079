package app.di3;

import app.factory.FactoryContract;
import retrofit2.Retrofit;
import app.service.NotificationService;
import app.util.ProviderUtils;

import br.com.jalvirel.gastro.di.modules.DataRemoteModule;

/**
 * Builds NotificationService from the same Retrofit type the other RemoteService factories
 * take.
 */
public final class RemoteServiceEFactory implements FactoryContract {
  public static NotificationService provide(Retrofit retrofitFactory) {
    return ProviderUtils.checkNotNull(DataRemoteModule.INSTANCE.provideNotificationService(retrofitFactory));
  }
}
