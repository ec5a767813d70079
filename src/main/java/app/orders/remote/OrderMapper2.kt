/*
 * Converts a remote order summary into the domain OrderResume. The status string picks the
 * OrderState, and the stage string picks the OrderStage2 nested inside it. Pix details go through
 * the injected mapper, and a company name becomes an OrderCompanyResume.
 */
package app.orders.remote

import app.order2.OrderCompanyResume
import app.order2.OrderPixInfo
import app.order2.OrderResume
import app.order2.OrderStage2
import app.order2.OrderState
import app.order2.PaymentResume
import mapper.Mapper

class OrderMapper2(
    private val orderPixInfoMapper: Mapper<EventDto, OrderPixInfo?>
) : Mapper<RemoteOrderResume, OrderResume>{
    /**
     * For a WAITING_PAYMENT order with pix data, the pix mapper runs twice: once here for
     * paymentResume and once inside mapStatus.
     */
    override fun map(from: RemoteOrderResume): OrderResume {
        return OrderResume(
            id = from.id,
            status = mapState(from),
            paymentResume = PaymentResume(orderPixInfo = from.payment?.paymentForm?.pix?.let { orderPixInfoMapper.map(it) }),
            company = from.company?.name?.let { OrderCompanyResume(name = it) }
        )
    }

    /**
     * A null or unrecognized stage, such as "SHIPPED", maps to OrderStage2.Unknown.
     */
    private fun mapStatus(orderDto: RemoteOrderResume): OrderStage2 {
        return when(orderDto.stage) {
            "CONFIRMED" -> OrderStage2.Confirmed
            "READY" -> OrderStage2.Ready
            "WAITING_COMPANY" -> OrderStage2.WaitingCompany
            "DELIVERED" -> OrderStage2.Delivered
            "WAITING_PAYMENT" -> OrderStage2.WaitingPayment(
                pixInfo = orderDto.payment?.paymentForm?.pix?.let { orderPixInfoMapper.map(it) }
            )
            else -> OrderStage2.Unknown
        }
    }

    private fun mapState(orderDto: RemoteOrderResume): OrderState {
        // Every branch, including unrecognized statuses, still maps the stage. For example, status
        // "CANCELED" with stage "READY" yields Cancelled(stage = Ready).
        return when(orderDto.status) {
            "CLOSED" -> {
                OrderState.Closed(
                    stage = mapStatus(orderDto)
                )
            }

            "CANCELED" -> {
                // A null cancellation reason is replaced by a fixed default message.
                OrderState.Cancelled(
                    reason = orderDto.cancellationReason ?: "Algo deu errado",
                    stage = mapStatus(orderDto)
                )
            }

            "OPENED" -> {
                OrderState.Opened(stage = mapStatus(orderDto))
            }

            else -> {
                OrderState.Unknown(stage = mapStatus(orderDto))
            }
        }
    }
}
