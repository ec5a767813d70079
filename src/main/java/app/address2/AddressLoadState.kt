/*
 * Models the stages of loading a user address; only Loaded carries a result.
 */
package app.address2

sealed interface AddressLoadState  {
    object Idle: AddressLoadState
    object Loading: AddressLoadState
    object Failed: AddressLoadState
    object Empty: AddressLoadState
    data class Loaded(val address: UserAddress): AddressLoadState
}
