/*
 * Supplies a ModulesRetrofit by handing the given OkHttpClient unchanged to
 * DataRemoteModule.INSTANCE.provideApiClient; no module instance is needed.
 */
package app.di3;

import br.com.jalvirel.gastro.di.modules.DataRemoteModule;

import app.util.ProviderUtils;
import okhttp3.OkHttpClient;
import app.factory.FactoryContract;
import app.network.ModulesRetrofit;

public final class OkHttpFactory implements FactoryContract<ModulesRetrofit> {
    public static ModulesRetrofit provide(OkHttpClient cartHeader) {
        return ProviderUtils.checkNotNull(DataRemoteModule.INSTANCE.provideApiClient(cartHeader));
    }
}
