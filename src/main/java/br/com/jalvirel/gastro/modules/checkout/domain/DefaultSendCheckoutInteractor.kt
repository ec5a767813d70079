/*
 * Submits a checkout and reports its progress as a flow of statuses. The request is mapped to a
 * DTO and sent through the cart API. The returned session id then drives order-status polling,
 * whose updates become Idle while waiting or one Finished result. Failures before the send finish
 * with status Pending, and polling failures finish with status Idle.
 */
package br.com.jalvirel.gastro.modules.checkout.domain

import br.com.jalvirel.gastro.modules.checkout.domain.CheckoutInteractor.CheckoutRequest
import br.com.jalvirel.gastro.modules.checkout.domain.CheckoutInteractor.CheckoutResult.ApiFailure
import br.com.jalvirel.gastro.modules.checkout.domain.CheckoutInteractor.CheckoutResult.Cancelled
import br.com.jalvirel.gastro.modules.checkout.domain.CheckoutInteractor.CheckoutResult.RequestFailure
import br.com.jalvirel.gastro.modules.checkout.domain.CheckoutInteractor.CheckoutResult.Success
import br.com.jalvirel.gastro.modules.checkout.domain.CheckoutInteractor.CheckoutStatus
import br.com.jalvirel.gastro.modules.checkout.domain.CheckoutInteractor.CheckoutStatus.Finished
import br.com.jalvirel.gastro.modules.checkout.domain.CheckoutInteractor.CheckoutStatus.Idle
import br.com.jalvirel.gastro.modules.checkout.domain.CheckoutInteractor.CheckoutStatus.Pending
import cart.api.CartApi
import checkout.remote.model.CheckoutDto
import app.error.ErrorMapper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.transformWhile
import mapper.Mapper
import app.order2.OrderStage2
import app.order2.OrderState
import app.orders.usecase.PoolOrderStatusUseCase

class DefaultSendCheckoutInteractor(
    private val cartService: CartApi,
    private val apiHelper: ErrorMapper,
    private val checkoutRequestToDto: Mapper<CheckoutRequest, CheckoutDto>,
    private val poolOrderStatusUseCase: PoolOrderStatusUseCase,
) : CheckoutInteractor {

    /**
     * Emits Pending, then Idle once the checkout call returns, then polling updates. The flow
     * completes after the first Finished value.
     */
    override suspend fun execute(request: CheckoutRequest): Flow<CheckoutStatus> = flow {
        emit(Pending)
        // Becomes true only after cartService.checkout returns, so the outer catch can tell send
        // failures from later ones.
        var sent = false
        try {
            val dto = checkoutRequestToDto.map(request)
            val session = cartService.checkout(tag = "Authorization", checkout = dto)
            sent = true

            emit(Idle)

            emitAll(
                poolOrderStatusUseCase(session.id, OrderStage2.WaitingCompany)
                    .transformWhile { resume ->
                        when {

                            // com invoice => finaliza com sucesso e o invoice
                            resume.status is OrderState.Opened && resume.paymentResume?.orderPixInfo != null -> {
                                // The non-null assertions rely on the null check in the condition
                                // above.
                                val invoice = resume.paymentResume!!.orderPixInfo!!
                                emit(Finished(Success(session.id, invoice)))
                                // Returning false stops transformWhile, which ends polling and the
                                // whole flow.
                                false
                            }
                            // antes de WaitingCompany => continua aguardando
                            resume.status is OrderState.Opened && resume.status.stage.index < OrderStage2.WaitingCompany.index -> {
                                emit(Idle)
                                // Returning true keeps collecting, so stages ranked below
                                // WaitingCompany by index only re-emit Idle.
                                true
                            }
                            // a partir de WaitingCompany sem invoice => finaliza com sucesso
                            resume.status is OrderState.Opened && resume.status.stage.index >= OrderStage2.WaitingCompany.index -> {
                                emit(Finished(Success(session.id)))
                                false
                            }

                            else -> {
                                // Any status that is not Opened ends the flow here. The reason is
                                // set only for OrderState.Cancelled and is null otherwise.
                                emit(Finished(Cancelled(reason = (resume.status as? OrderState.Cancelled)?.reason)))
                                false
                            }
                        }
                    }.retryWhen { cause, _ ->
                        // tenta novamente após 3s apenas se não for erro da API
                        delay(timeMillis = 3000)
                        // The delay runs before the check, so an API error also waits three
                        // seconds before reaching catch. Other errors are retried with no attempt
                        // limit.
                        apiHelper.toApiError(cause) === null
                    }.catch { cause ->
                        apiHelper.toApiError(throwable = cause)?.apply {
                            // Idle marks that the failure happened after the checkout was sent.
                            emit(Finished(result = ApiFailure(error = this, status = Idle)))
                        }
                            ?: emit(Finished(result = RequestFailure(throwable = cause, status = Idle)))

                    }
            )
        } catch (error: Throwable) {
            // After the send, exceptions are rethrown rather than reported, because the inner
            // catch already converts polling failures. Cancellation is always rethrown.
            if (sent || error is CancellationException) throw error

            // A SendCartException is replaced by its cause for error mapping. If the cause is
            // null, the wrapper itself is used.
            val cause = (error as? SendCartInteractor.SendCartException)?.cause ?: error

            apiHelper.toApiError(throwable = cause)?.apply {
                // Pending marks that the checkout was not confirmed as sent.
                emit(Finished(result = ApiFailure(error = this, status = Pending)))
            }
                ?: emit(Finished(result = RequestFailure(throwable = cause, status = Pending)))
        }
    }
}
