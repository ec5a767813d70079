/*
 * Six plain constants for a list's loading phases; the enum holds no data.
 */
package br.com.jalvirel.gastro.modules.campaign.product.ui

enum class ListState {
    IDLE,
    LOADING,
    REFRESHING,
    PAGINATING,
    ERROR,
    PAGINATION_EXHAUST
}
