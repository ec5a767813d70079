package app.di3;

import br.com.jalvirel.gastro.di.modules.DataRemoteModule;

import checks.ProvisionChecks;
import http.CartHeader;
import inject.FactoryContract;
import restapi.RestClient;

public final class RetrofitFactory implements FactoryContract<RestClient> {
    public static RestClient provide(CartHeader cartHeader) {
        // Uses the DataRemoteModule singleton; cartHeader is the only input and is forwarded
        // unchanged.
        return ProvisionChecks.checkNotNull(DataRemoteModule.INSTANCE.provideRetrofit(cartHeader));
    }
}
