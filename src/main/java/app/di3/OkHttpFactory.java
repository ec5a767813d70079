package app.di3;

import br.com.jalvirel.gastro.di.modules.DataRemoteModule;

import checks.ProvisionChecks;
import okhttp3.OkHttpClient;
import inject.FactoryContract;
import network.ModulesRetrofit;

public final class OkHttpFactory implements FactoryContract<ModulesRetrofit> {
    public static ModulesRetrofit provide(OkHttpClient cartHeader) {
        // Takes the same input as RetrofitFactory, but calls provideApiClient, returning a
        // ModulesRetrofit.
        return ProvisionChecks.checkNotNull(DataRemoteModule.INSTANCE.provideApiClient(cartHeader));
    }
}
