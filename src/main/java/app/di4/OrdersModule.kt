/*
 * Builds the order feature's object graph as plain factory functions with no state of their own.
 * provideOrderService turns the shared Retrofit into an OrderApi, which the two fetch use cases
 * take along with DTO-to-domain mappers. The resulting domain Order is mapped for display by
 * provideOrderToUiMapper and provideOrderToUiStagesMapper, and provideOrderStatusMapper combines
 * both into one tracking state. The live-activity and internal push handlers read a remote config
 * flag when they are provided and yield null when it is off, so their consumers must accept
 * absence. provideOrderLiveActivityHandler takes the payload parser from
 * providePushPayloadToLiveOrder and the notification builder from provideLiveOrderToNotification.
 */
package app.di4

import app.error.ErrorMapper
import app.order.LiveOrderParam
import app.order.OrderMapParser
import app.order.OrderNotificationBuilder
import app.order2.Fulfillment
import app.order2.Order2 as Order
import app.order2.OrderCompany
import app.order2.OrderItem
import app.order2.OrderReview
import app.orders.mapper.OrderSummary
import app.orders.mapper.OrderSummaryMapper
import app.orders.presentation.OrderTrackingMapper
import app.orders.presentation.OrderTimelineMapper
import app.orders.presentation.OrderPaymentMapper
import app.orders.presentation.OrderSummaryMapper as OrderCompanyToUiMapper
import app.orders.presentation.OutcomeMapper
import app.orders.presentation.OrderTrackingState
import app.orders.presentation.UiOrder
import app.orders.presentation.UiStep
import app.orders.remote.OrderMapper
import app.orders.remote.OrderPaymentDto
import app.orders.remote.RemoteCompany
import app.orders.remote.RemoteOrder
import app.orders.remote.RemoteOrderDeliveryForm
import app.orders.remote.RemoteOrderItem
import app.orders.remote.RemoteOrderReview
import app.orders.OrderApi
import app.order.model.LiveOrder
import app.order.model.OrderNotifier
import app.remoteconfig.ConfigStore
import app.remoteconfig.toBooleanConfig
import app.timing2.TagHandlerFactory
import br.com.jalvirel.gastro.modules.orders.ui.OrderResources
import br.com.jalvirel.gastro.modules.orders.ui.model.OrderToUiMapper
import br.com.jalvirel.gastro.modules.orders.ui.model.ProductToUiMapper
import order.navigation.OrderDeepLinkHandler
import order.navigation.OrderDeepLinkNavigator
import order.navigation.OrderListenerRegistry
import order.notification.OrderNotificationHandler
import br.com.jalvirel.gastro.modules.deeplink.MainScreenLauncher
import br.com.jalvirel.gastro.modules.orders.domain.DefaultFetchOrdersUseCase
import br.com.jalvirel.gastro.modules.orders.domain.FetchOrderDetailsUseCaseImpl
import br.com.jalvirel.gastro.modules.orders.liveactivity.PushNotificationOrderLiveActivity
import br.com.jalvirel.gastro.modules.orders.model.OrderPayment
import br.com.jalvirel.gastro.modules.orders.push.SnackbarOrderInternalPushHandler
import br.com.jalvirel.gastro.modules.push.ApplicationPushHandler
import br.com.jalvirel.gastro.modules.push.PushTokenProvider
import app.orders.usecase.FetchOrderDetailsUseCase
import app.orders.usecase.FetchOrdersUseCase
import app.network.ModulesRetrofit
import liveactivity.LiveActivityManager
import dispatchers.DispatchersProvider
import mapper.Mapper
import android.app.Notification
import android.content.Context
import br.com.jalvirel.gastro.R

/**
 * Declares no abstract members: every provider lives on the companion, so callers reach them as
 * static-style factory calls.
 */
interface OrdersModule {
    companion object {

        /**
         * Passes its arguments through by name; the details use case needs both an order mapper
         * and a review mapper, and both may map a DTO to null.
         */
        fun provideFetchOrderDetailsUseCase(
            apiHelper: ErrorMapper,
            orderService: OrderApi,
            dtoToDomain: Mapper<RemoteOrder, Order?>,
            reviewDtoToDomain: Mapper<RemoteOrderReview, OrderReview?>,
            dispatchersProvider: DispatchersProvider
        ): FetchOrderDetailsUseCase {
            return FetchOrderDetailsUseCaseImpl(
                orderService = orderService,
                apiHelper = apiHelper,
                dtoToDomain = dtoToDomain,
                reviewDtoToDomain = reviewDtoToDomain,
                dispatchersProvider = dispatchersProvider,
            )
        }

        /**
         * The dtoToItem parameter has the same type as what provideOrderDtoToDomainMapper returns,
         * so that mapper is the one that fits here.
         */
        fun provideFetchOrdersUseCase(
            apiHelper: ErrorMapper,
            dispatchersProvider: DispatchersProvider,
            orderService: OrderApi,
            dtoToItem: Mapper<RemoteOrderItem, OrderItem?>,
        ): FetchOrdersUseCase {
            return DefaultFetchOrdersUseCase(
                service = orderService,
                dtoToItem = dtoToItem,
                apiHelper = apiHelper,
                dispatchersProvider = dispatchersProvider,
            )
        }

        /**
         * Returns a single instance referenced by name, so every caller shares the same builder
         * rather than getting a new one.
         */
        fun provideLiveOrderToNotification(): Mapper<LiveOrderParam, Notification> {
            return OrderNotificationBuilder
        }

        /**
         * Wraps the launcher in an OrderDeepLinkHandler, which is exposed only through the
         * OrderDeepLinkNavigator type.
         */
        fun provideOrderNotificationHandler(
            mainScreenLauncher: MainScreenLauncher
        ): OrderDeepLinkNavigator {
            return OrderDeepLinkHandler(mainScreenLauncher = mainScreenLauncher)
        }

        // Only created when the remote config flag is enabled
        fun provideOrderLiveActivityHandler(
            remoteConfigProvider: ConfigStore,
            applicationPushHandler: ApplicationPushHandler,
            liveActivityManager: LiveActivityManager,
            pushTokenProvider: PushTokenProvider,
            context: Context,
            orderService: OrderApi,
            liveOrderToNotification: Mapper<LiveOrderParam, Notification>,
            pushPayloadToLiveOrder: Mapper<Map<String, String>, LiveOrder?>,
            contextualLogger: TagHandlerFactory,
            orderNotificationManager: OrderListenerRegistry
        ): OrderNotifier? {
            // The flag is read once, when this provider runs; a later change to the flag does not
            // create or drop an instance already handed out. The config store is also passed into
            // the instance, so it can read config on its own afterwards.
            return if (remoteConfigProvider.toBooleanConfig()
                    .getBoolean("is_order_liveactivity_enabled")
            ) {
                PushNotificationOrderLiveActivity(
                    context = context,
                    applicationPushHandler = applicationPushHandler,
                    pushTokenProvider = pushTokenProvider,
                    liveActivityManager = liveActivityManager,
                    orderService = orderService,
                    liveOrderToNotification = liveOrderToNotification,
                    pushPayloadToLiveOrder = pushPayloadToLiveOrder,
                    contextualLogger = contextualLogger,
                    orderNotificationManager = orderNotificationManager,
                    remoteConfigProvider = remoteConfigProvider,
                )
            } else {
                null
            }

        }

        /**
         * Despite the name, the result maps RemoteOrderItem to OrderItem and is built from three
         * nested mappers for company, delivery and payment, each of which may return null.
         */
        fun provideOrderDtoToDomainMapper(
            dtoToOrderCompany: Mapper<RemoteCompany, OrderCompany?>,
            dtoToDelivery: Mapper<RemoteOrderDeliveryForm, Fulfillment?>,
            dtoToOrderPayment: Mapper<OrderPaymentDto, OrderPayment?>,
        ): Mapper<RemoteOrderItem, OrderItem?> {
            return OrderMapper(
                dtoToOrderCompany = dtoToOrderCompany,
                dtoToDelivery = dtoToDelivery,
                dtoToOrderPayment = dtoToOrderPayment,
            )
        }

        // Only created when the remote config flag is enabled
        fun provideInternalOrderPushHandler(
            applicationPushHandler: ApplicationPushHandler,
            remoteConfigProvider: ConfigStore
        ): OrderNotificationHandler? {
            // Uses its own flag key, independent of the live-activity flag, so either handler can
            // be on while the other is null.
            return if (remoteConfigProvider.toBooleanConfig()
                    .getBoolean("is_internal_order_push_enabled")
            ) {
                SnackbarOrderInternalPushHandler(applicationPushHandler)
            } else {
                null
            }
        }

        fun provideOrderSummaryMapper(): Mapper<OrderItem, OrderSummary> {
            return OrderSummaryMapper
        }

        fun provideOrderService(modulesRetrofit: ModulesRetrofit): OrderApi {
            // Retrofit builds an implementation of the OrderApi interface, so its calls use the
            // base URL, client and converters configured on the shared Retrofit instance.
            return modulesRetrofit.retrofit.create(OrderApi::class.java)
        }

        /**
         * All four sub-mappers are instances referenced by name. OrderCompanyToUiMapper is the
         * presentation OrderSummaryMapper under an alias, which keeps it apart from the
         * mapper-package OrderSummaryMapper returned by provideOrderSummaryMapper.
         */
        fun provideOrderToUiMapper(
            context: Context
        ): Mapper<Order, UiOrder> {
            // noDeliveryFeeText is resolved to a String here, once, so the mapper keeps the text
            // from the locale active at creation rather than a Context.
            return OrderToUiMapper(
                orderCompanyToUi = OrderCompanyToUiMapper,
                productToUi = ProductToUiMapper,
                orderPaymentToUi = OrderPaymentMapper,
                deliveryToUi = OutcomeMapper,
                noDeliveryFeeText = context.getString(R.string.orders_00006)
            )
        }


        fun provideOrderToUiStagesMapper(
            context: Context
        ): Mapper<Order, List<UiStep>> {
            // Keeps the Context's Resources rather than a resolved String, so its texts are looked
            // up while mapping, unlike the no-delivery-fee text fixed in provideOrderToUiMapper.
            return OrderTimelineMapper(
                resources = context.resources
            )
        }

        /**
         * Within this module, only provideOrderToUiMapper and provideOrderToUiStagesMapper produce
         * the two mapper types taken here, so the tracking state combines their outputs with texts
         * from the given Resources.
         */
        fun provideOrderStatusMapper(
            context: Context,
            orderToUi: Mapper<Order, UiOrder>,
            orderToUiStages: Mapper<Order, List<UiStep>>
        ): Mapper<Order, OrderTrackingState> {
            return OrderTrackingMapper(
                resources = context.resources,
                orderToUi = orderToUi,
                orderToUiStages = orderToUiStages,
            )
        }

        /**
         * Supplies the pushPayloadToLiveOrder parser taken by provideOrderLiveActivityHandler. Its
         * nullable result lets a payload map to no LiveOrder.
         */
        fun providePushPayloadToLiveOrder(): Mapper<Map<String, String>, LiveOrder?> {
            return OrderMapParser
        }
    }
}
