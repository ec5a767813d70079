/*
 * Supplies a Gson instance from DataRemoteModule.INSTANCE.provideGson; it takes no arguments and
 * needs no module instance from the caller.
 */
package app.di3;

import br.com.jalvirel.gastro.di.modules.DataRemoteModule;

import app.util.ProviderUtils;

import com.google.gson.Gson;

import app.factory.FactoryContract;

public final class GsonFactory implements FactoryContract<Gson> {
    public static Gson provide() {
        return ProviderUtils.checkNotNull(DataRemoteModule.INSTANCE.provideGson());
    }
}
