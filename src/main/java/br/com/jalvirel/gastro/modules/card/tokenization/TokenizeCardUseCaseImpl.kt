/*
 * Obtains card tokens by fetching tokenization contracts from the remote API and running each one
 * against the card. Each contract describes an HTTP request and a JSON path where the token is
 * found in the reply. The request body is built from the contract's static and card-derived
 * fields, sent with PUT or POST, and the token is read back from the response. tokenize uses a
 * single fetched contract, while tokenizeAll runs every listed contract concurrently. Each path
 * rethrows TokenizeError and CancellationException unchanged and wraps any other failure in
 * TokenizeError.Unknown.
 */
package br.com.jalvirel.gastro.modules.card.tokenization

import api.CouponApi
import retrofit2.Response
import br.com.jalvirel.gastro.modules.card.tokenization.domain.model.TokenizeError
import card.tokenization.model.ContractRequest
import card.tokenization.model.CreditCard
import card.tokenization.model.TokenizationContract
import card.tokenization.model.TokenizationResponse
import app.common.util.removeNullValues
import br.com.jalvirel.gastro.modules.foundation.helper.jsonpath.JsonPathExpression
import payment.toCardMap
import jsonutil.JsonConverter
import card.tokenization.CardTokenizer
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.json.JsonObject

class TokenizeCardUseCaseImpl(
    private val cardTokenizationService: CouponApi
) : CardTokenizer {

    override suspend fun tokenize(card: CreditCard): TokenizationResponse {
        return requestToken(card)
    }

    override suspend fun tokenizeAll(card: CreditCard): List<TokenizationResponse> {
        return requestTokens(card)
    }

    private fun extractToken(
        contract: TokenizationContract,
        response: Response<JsonObject>
    ): TokenizationResponse {
        // A non-success status fails before the token path or body is examined, and the wrapped
        // Exception carries no details.
        if (!response.isSuccessful) {
            throw TokenizeError.Unknown(Exception())
        }

        // An unparsable token path is reported as TokenPathInvalid even when the body would also
        // be missing.
        val tokenPath = runCatching { JsonPathExpression(contract.response.body.token) }
            .getOrNull()
            ?: throw TokenizeError.TokenPathInvalid

        val body = response.body() ?: throw TokenizeError.InvalidResponse
        // Only a string found at the token path counts as a token
        val token = runCatching {
            // Nulls are stripped before the query, so a path that lands on a JSON null also ends
            // in TokenNotFound.
            val rawMap = JsonConverter.toMap(body).removeNullValues()
            tokenPath.query(rawMap)
        }.getOrNull() as? String
            ?: throw TokenizeError.TokenNotFound

        // A contract without paymentProvider yields an empty provider string.
        return TokenizationResponse(
            token,
            contract.paymentProvider.orEmpty()
        )
    }

    private fun buildRequestBody(
        card: CreditCard,
        request: ContractRequest
    ): JsonObject {
        val map = card.toCardMap()
        var requestModel: Map<String, Any?> = emptyMap()
        // Static fields are written first and dynamic fields afterwards into the same map, so a
        // dynamic field sharing a static field's path is written last.
        request.staticFields?.forEach { staticField ->
            requestModel = JsonPathExpression(staticField.path).write(staticField.value, requestModel)
        }
        // A dynamic field whose key is absent from the card map, or maps to null, is skipped.
        request.dynamicFields?.forEach { dynamicField ->
            map[dynamicField.key]?.let { value ->
                requestModel = JsonPathExpression(dynamicField.path).write(value, requestModel)
            }
        }
        return JsonConverter.toJsonObject(requestModel)
    }

    private suspend fun fetchTokenizationContract(): TokenizationContract {
        return cardTokenizationService.fetchTokenizationContract()
    }

    private suspend fun getTokenizationContracts(): List<TokenizationContract> {
        // A null data list becomes empty, which requestTokens reports as NoContractsToTokenize.
        return cardTokenizationService.getTokenizationContracts().data ?: emptyList()
    }

    private suspend fun requestToken(card: CreditCard): TokenizationResponse {
        // runCatching also catches CancellationException, so it is rethrown as is to keep
        // cancellation working.
        return runCatching {
            val contract = fetchTokenizationContract()
            tokenize(contract, card)
        }.getOrElse { e ->
            throw if (e is TokenizeError || e is CancellationException) e else TokenizeError.Unknown(e)
        }
    }

    private suspend fun requestTokens(card: CreditCard): List<TokenizationResponse> {
        return coroutineScope {
            runCatching {
                val contracts = getTokenizationContracts()
                if (contracts.isEmpty()) throw TokenizeError.NoContractsToTokenize

                // The first failing child cancels its siblings and the scope. On success, awaitAll
                // returns the tokens in contract order.
                contracts.map { contract ->
                    async { tokenize(contract, card) }
                }.awaitAll()
            }.getOrElse { e ->
                // A failed child surfaces as a cancellation carrying the original error
                val error = if (e is CancellationException) e.cause as? TokenizeError else e
                // Anything that is not a TokenizeError, including a cancellation without one as
                // its cause, becomes Unknown wrapping the caught exception.
                throw error as? TokenizeError ?: TokenizeError.Unknown(e)
            }
        }
    }

    private suspend fun tokenize(
        contract: TokenizationContract,
        card: CreditCard
    ): TokenizationResponse {
        return runCatching {
            val request = contract.request
            val url = request.url
            // With duplicate keys, associate keeps the last value, for both query items and
            // headers.
            val params = request.queryItems?.associate { it.key to it.value } ?: emptyMap()
            val headers = request.headers?.associate { it.key to it.value } ?: emptyMap()
            val body = buildRequestBody(card, request)

            // The match is exact and case-sensitive, so "put", null or any other method is sent as
            // POST.
            val response =  when (request.method) {
                "PUT" -> {
                    cardTokenizationService.put(url, headers, params, body)
                }

                else -> {
                    cardTokenizationService.post(url, headers, params, body)
                }
            }
            return@runCatching extractToken(contract, response)
        }.getOrElse { e ->
            throw if (e is TokenizeError || e is CancellationException) e else TokenizeError.Unknown(e)
        }
    }
}
