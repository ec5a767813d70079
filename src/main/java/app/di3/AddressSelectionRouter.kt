package app.di3

import javax.inject.Qualifier

/** Marks the address selection's own router provider. */
@Qualifier
annotation class AddressSelectionRouter
