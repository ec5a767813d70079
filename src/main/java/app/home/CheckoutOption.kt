/*
 * Marks a FiltersDestination as a checkout option and adds no members.
 */
package app.home

import app.company.listing.FiltersDestination

interface CheckoutOption : FiltersDestination
