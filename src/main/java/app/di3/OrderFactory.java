/*
 * Supplies a GeocodingService from UseCaseModule.createUserAddressByGpsUseCase, built from a
 * LocationProvider and a PermissionUtil; TrackingFactory and PicassoFactory in this package supply
 * those two types.
 */
package app.di3;

import app.util.ProviderUtils;
import app.factory.FactoryContract;
import app.location.LocationProvider;
import permission.PermissionUtil;
import app.account.GeocodingService;

public final class OrderFactory implements FactoryContract<GeocodingService> {
    public static GeocodingService provide(UseCaseModule instance, LocationProvider locationProvider, PermissionUtil permissionUtil) {
        return ProviderUtils.checkNotNull(instance.createUserAddressByGpsUseCase(locationProvider, permissionUtil));
    }
}
