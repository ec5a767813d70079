package br.com.jalvirel.gastro.modules.search.domain

/** The categories could not be loaded; [error] says why. */
data class HomeErrorMessage(val error: Throwable) : LoadFiltersUseCase.FilterState
