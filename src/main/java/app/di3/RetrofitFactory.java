/*
 * Supplies a Retrofit by handing the given OkHttpClient to
 * DataRemoteModule.INSTANCE.provideRetrofit; OkHttpFactory passes the same client type to
 * provideApiClient.
 */
package app.di3;

import br.com.jalvirel.gastro.di.modules.DataRemoteModule;

import app.util.ProviderUtils;
import okhttp3.OkHttpClient;
import app.factory.FactoryContract;
import retrofit2.Retrofit;

public final class RetrofitFactory implements FactoryContract<Retrofit> {
    public static Retrofit provide(OkHttpClient cartHeader) {
        return ProviderUtils.checkNotNull(DataRemoteModule.INSTANCE.provideRetrofit(cartHeader));
    }
}
