/*
 * Sealed base for coupon package events, each exposing an EvnoVo.
 */
package app.coupon.analytics

import app.analytics3.Trackable
import app.coupon2.EvnoVo

sealed interface EvnoVoEvent : Trackable {
    val evnoVo: EvnoVo
}
