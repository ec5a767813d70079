package br.com.jalvirel.gastro.modules.company.listing.bycoupon.ui

/**
 * Enum to define the different states of list content
 * IDLE = List was instanced, but not started yet.
 * LOADING = List is fetching data.
 * PAGINATING = List is fetching more data.
 * REFRESHING = List is fetching data to show after a list reset.
 * ERROR = Error happened while fetching data and it was not possible to load more data.
 * PAGINATION_EXHAUST = List already rendered all data available.
 */
enum class ListState {
    /**
     * As an enum, the list is in exactly one of these states at a time.
     */
    IDLE, LOADING, PAGINATING, REFRESHING, ERROR, PAGINATION_EXHAUST
}
