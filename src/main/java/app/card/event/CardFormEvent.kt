/*
 * Sealed base for card form events; gives empty params unless a subclass overrides them.
 */
package app.card.event

import app.analytics3.Trackable

sealed class CardFormEvent : Trackable {
    override val params: Map<String, Any>
        get() = emptyMap()
}
