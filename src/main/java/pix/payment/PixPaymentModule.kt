/*
 * Groups factory functions for the Pix payment status flow. Two providers return ready mapper
 * objects, and a builder combines the order-status poller from the dependencies with a given
 * mapper to produce an OrderPixInfoApi.
 */
package pix.payment

import app.order2.OrderPixInfo
import app.order2.OrderResume
import app.payment.OrderPixInfoApi
import br.com.jalvirel.gastro.modules.pix.domain.DefaultPoolPixPaymentStatusUseCase
import mapper.Mapper
import pix.PixDependencies
import pix.payment2.PixOrderPaymentStatus
import pix.payment2.PixOrderPaymentStatusMapper
import pix.status.PixInfoUi
import pix.status.StatusMapper

interface PixPaymentModule {
    companion object {

        /**
         * Returns the mapper object itself rather than a new instance, so every caller shares the
         * same mapper.
         */
        fun provideStatusMapper(): Mapper<OrderPixInfo, PixInfoUi> = StatusMapper

        /**
         * Like provideStatusMapper, this hands back a single shared object that maps an
         * OrderResume to a PixOrderPaymentStatus.
         */
        fun provideStatusDetailMapper(): Mapper<OrderResume, PixOrderPaymentStatus> =
            PixOrderPaymentStatusMapper

        /**
         * Only the order-status poller is taken from the dependencies; the mapper is passed in so the caller
         * chooses it.
         */
        fun createPixPaymentStatusUseCase(
            dependencies: PixDependencies,
            mapper: Mapper<OrderResume, PixOrderPaymentStatus>
        ): OrderPixInfoApi {
            return DefaultPoolPixPaymentStatusUseCase(
                dependencies.poolOrderStatusUseCase,
                mapper
            )
        }

    }
}
