package app.analytics

/**
 * The event LegacyOrderNotificationManager receives from the EventBus when an order notification
 * arrives; it carries nothing the receiver reads.
 */
class AnalyticsEvent
