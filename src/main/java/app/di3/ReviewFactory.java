/*
 * Supplies a ScreenContent by passing an OkHttpClient, ErrorMapper, NetworkHelper and ConfigStore
 * to CouponModuleProvider.CouponModuleFactory.createCouponModuleDependencies. ChatFactory in this
 * package takes that ScreenContent, and ApiAdapterFactory supplies an ErrorMapper.
 */
package app.di3;

import app.util.ProviderUtils;
import app.remoteconfig.ConfigStore;
import ui.screen.ScreenContent;
import app.error.ErrorMapper;
import okhttp3.OkHttpClient;
import app.factory.FactoryContract;
import app.network.NetworkHelper;

public final class ReviewFactory implements FactoryContract<ScreenContent> {
    public static ScreenContent provide(OkHttpClient cartHeader, ErrorMapper errorMapper, NetworkHelper networkHelper, ConfigStore configStore) {
        return ProviderUtils.checkNotNull(CouponModuleProvider.CouponModuleFactory.createCouponModuleDependencies(cartHeader, errorMapper, networkHelper, configStore));
    }
}
