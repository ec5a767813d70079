package app.di3;

import br.com.jalvirel.gastro.di.modules.DataRemoteModule;

import checks.ProvisionChecks;

import com.google.gson.Gson;

import inject.FactoryContract;

public final class GsonFactory implements FactoryContract<Gson> {
    public static Gson provide() {
        // No inputs; each call asks the DataRemoteModule singleton for a Gson.
        return ProvisionChecks.checkNotNull(DataRemoteModule.INSTANCE.provideGson());
    }
}
