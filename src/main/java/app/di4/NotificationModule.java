/*
 * Provides a mapper from live order parameters to notifications, taken from OrdersModule.Companion
 * and passed through ProviderUtils.checkNotNull.
 */
package app.di4;

import android.app.Notification;

import app.order.LiveOrderParam;

import mapper.Mapper;
import app.util.ProviderUtils;
import app.factory.FactoryContract;

public final class NotificationModule implements FactoryContract {

    public static Mapper<LiveOrderParam, Notification> provideLiveOrderToNotification() {
        return ProviderUtils.checkNotNull( OrdersModule.Companion.provideLiveOrderToNotification());
    }
}
