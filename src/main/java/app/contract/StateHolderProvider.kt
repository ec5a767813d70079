package app.contract

import address2.AddressFetcher

/** The address module: each read of [stateHolder] gives a fetcher of the selected address. */
interface StateHolderProvider {
    val stateHolder: AddressFetcher
}
