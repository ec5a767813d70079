/*
 * Receives the outcome of an address save, success or failure.
 */
package br.com.jalvirel.gastro.modules.addresses.register

import results.SaveAddressResult

interface SaveResultListener {

    fun onSaveResult(response: SaveAddressResult)

}
