/*
 * Result of loadMgmStatus, where only Shareable carries text to share.
 */
package br.com.jalvirel.gastro.modules.mgm.domain

sealed class ShareMessage {

    object Disabled : ShareMessage()

    object Unavailable : ShareMessage()

    class Shareable(val message: String) : ShareMessage()
}
