/*
 * Common type for order-list analytics events, each also a Trackable.
 */
package app.analytics.orderlist

import app.analytics3.Trackable

interface OrderListEvent : Trackable
