/*
 * Sealed root for home analytics events, so all of them are Trackable.
 */
package home.events

import app.analytics3.Trackable

sealed interface HomeEvent : Trackable
