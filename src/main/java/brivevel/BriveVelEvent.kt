/*
 * Sealed root of the coupon packages analytics events, each of which is Trackable.
 */
package brivevel

import app.analytics3.Trackable

sealed interface BriveVelEvent : Trackable
