/*
 * Provides the mapper from a string map payload to a live order, taken from OrdersModule.Companion
 * and passed through ProviderUtils.checkNotNull.
 */
package app.di4;

import java.util.Map;

import app.order.model.LiveOrder;

import mapper.Mapper;
import app.util.ProviderUtils;
import app.factory.FactoryContract;

public final class TrackingModule implements FactoryContract {

    public static Mapper<Map<String, String>, LiveOrder> providePushPayloadToLiveOrder() {
        return ProviderUtils.checkNotNull( OrdersModule.Companion.providePushPayloadToLiveOrder());
    }
}
