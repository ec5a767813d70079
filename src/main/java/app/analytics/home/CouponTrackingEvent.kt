/*
 * Marker type for coupon events; it adds nothing beyond Trackable.
 */
package app.analytics.home

import app.analytics3.Trackable

interface CouponTrackingEvent : Trackable {
}
