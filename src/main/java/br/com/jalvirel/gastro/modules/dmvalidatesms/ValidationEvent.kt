/*
 * Common contract for the validation analytics events: a Trackable that carries a tracking origin
 * and a nullable value, which the implementing events narrow to non-null String.
 */
package br.com.jalvirel.gastro.modules.dmvalidatesms

import app.analytics3.Trackable

interface ValidationEvent : Trackable {
    val value: String?
    val origin: TrackingOrigin
}
