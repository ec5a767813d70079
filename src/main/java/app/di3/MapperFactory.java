/*
 * Supplies a VisibilityGate by passing an IxmeTiaMarketRepository and a ConfigStore to
 * UseCaseModule.createIxmetiaLanriFenParams. InteractorFactory, SessionFactory and UseCaseFactory
 * all take a VisibilityGate as input.
 */
package app.di3;

import br.com.jalvirel.gastro.modules.thirdparty.ixmetia.IxmeTiaMarketRepository;

import app.util.ProviderUtils;
import app.company.listing.VisibilityGate;
import app.remoteconfig.ConfigStore;
import app.factory.FactoryContract;

public final class MapperFactory implements FactoryContract<VisibilityGate> {
    public static VisibilityGate provide(UseCaseModule instance, IxmeTiaMarketRepository ixmeTiaMarketRepository, ConfigStore configStore) {
        return ProviderUtils.checkNotNull(instance.createIxmetiaLanriFenParams(ixmeTiaMarketRepository, configStore));
    }
}
