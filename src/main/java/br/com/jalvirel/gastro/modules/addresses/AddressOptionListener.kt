/*
 * Defines a callback through which a listener receives a chosen integer option.
 */
package br.com.jalvirel.gastro.modules.addresses

interface AddressOptionListener {
    fun onOptionSelected(option: Int)
}
