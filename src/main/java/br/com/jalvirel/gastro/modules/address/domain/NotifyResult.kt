/*
 * Lists the four outcomes of fetchAddress; only Error carries data, namely the failure.
 */
package br.com.jalvirel.gastro.modules.address.domain

sealed class NotifyResult {
    object SuccessResult : NotifyResult()

    object DisabledResult : NotifyResult()

    object NoLocationResult : NotifyResult()

    data class Error(val throwable: Throwable) : NotifyResult()
}
