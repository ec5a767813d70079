/*
 * Home top bar state: the loading flag and the optional selected address.
 */
package app.home.ui

data class HomeBar(val isLoading: Boolean, val selectedAddress: String?)
