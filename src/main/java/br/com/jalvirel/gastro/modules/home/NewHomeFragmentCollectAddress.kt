/*
 * Suspends on the fragment's collectAddressChanges, so callers need a coroutine.
 */
package br.com.jalvirel.gastro.modules.home

private class NewHomeFragmentCollectAddress(private val fragment: NewHomeFragment) {
    suspend fun collect() {
        fragment.collectAddressChanges()
    }
}
