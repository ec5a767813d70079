/*
 * Turns a failed company load into the home screen's general error. Both error kinds start from
 * the message the provider gives for HomeError.Unknown. An Api error keeps that entry but replaces
 * its message text with the API's own. The result, which may be null, is passed to
 * homeErrorMessageToUi.
 */
package br.com.jalvirel.gastro.modules.home.ui.model

import app.company.listing.CompanyLoader
import app.home.mapper.HomeGeneralError
import app.home.model.HomeErrorMapper
import br.com.jalvirel.gastro.modules.home.domain.HomeError
import br.com.jalvirel.gastro.modules.home.domain.HomeErrorMessage
import mapper.Mapper
import mapper.SuspendMapper

internal class FetchCompaniesFailureToUi(
    private val errorMessagesProvider: HomeErrorMapper,
    private val homeErrorMessageToUi: Mapper<HomeErrorMessage?, HomeGeneralError>
) : SuspendMapper<CompanyLoader.CompanyLoadResult.CompanyLoadError, HomeGeneralError> {

    override suspend fun map(
        from: CompanyLoader.CompanyLoadResult.CompanyLoadError
    ): HomeGeneralError {
        val homeErrorMessage: HomeErrorMessage? = when (from) {
            is CompanyLoader.CompanyLoadResult.CompanyLoadError.Generic -> {
                errorMessagesProvider.mapHomeError(
                    homeError = HomeError.Unknown,
                )
            }
            is CompanyLoader.CompanyLoadResult.CompanyLoadError.Api -> {
                // If the provider has no entry for Unknown, the ?. call skips the copy and null
                // reaches the UI mapper, so the API text is dropped as well.
                errorMessagesProvider
                    .mapHomeError(homeError = HomeError.Unknown)
                    ?.copy(message = from.message)
            }
        }
        return homeErrorMessageToUi.map(homeErrorMessage)
    }
}
