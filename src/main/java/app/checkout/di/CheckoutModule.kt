/*
 * Factory functions that build the checkout and cart dependencies by hand, each taking what it
 * needs as parameters. The product mappers feed the two cart mappers, the cart mappers feed the
 * send-cart interactor, and that in turn feeds the synchronize interactor, so a caller must build
 * them in that order. The Retrofit-created CartApi goes to both the checkout and the send-cart
 * interactors. Functions that take a Context read their label strings once, when called.
 */
package app.checkout.di

import android.content.Context
import app.analytics3.AttributionHolder
import app.cart.CartResponse
import app.checkout.CheckoutLauncher
import app.checkout.CheckoutLauncherImpl
import br.com.jalvirel.gastro.R
import app.error.ErrorMapper
import app.order3.Cart
import app.order3.ProductOrder
import app.ui.model.CartUiMapper
import app.ui.model.CheckoutUiMapper
import app.ui.model.UiCart
import app.validation.CnpjValidator
import app.validation.CpfValidator
import app.validation3.Validator
import br.com.jalvirel.gastro.modules.checkout.domain.CheckoutInteractor
import br.com.jalvirel.gastro.modules.checkout.domain.CheckoutInteractor.CheckoutRequest
import br.com.jalvirel.gastro.modules.checkout.domain.DefaultSendCartInteractor
import br.com.jalvirel.gastro.modules.checkout.domain.DefaultSendCheckoutInteractor
import br.com.jalvirel.gastro.modules.checkout.domain.DefaultSynchronizeCartInteractor
import br.com.jalvirel.gastro.modules.checkout.domain.OrderDocumentValidatorImpl
import br.com.jalvirel.gastro.modules.checkout.domain.SendCartInteractor
import br.com.jalvirel.gastro.modules.checkout.domain.SynchronizeCartInteractor
import br.com.jalvirel.gastro.modules.checkout.ui.CheckoutState
import br.com.jalvirel.gastro.modules.checkout.ui.CartUiMapper as CheckoutStateMapper
import cart.api.CartApi
import checkout.remote.model.CartDto
import checkout.remote.model.CartMapper
import checkout.remote.model.CartResponseDto
import checkout.remote.model.CartResponseMapper
import checkout.remote.model.CheckoutDomainToDtoMapper
import checkout.remote.model.CheckoutDto
import checkout.remote.model.CheckoutDtoConverter
import checkout.remote.model.CheckoutDtoToDomainMapper
import checkout.remote.model.ProductDto
import dispatchers.DispatchersProvider
import mapper.Mapper
import app.network.ModulesRetrofit
import app.orders.usecase.PoolOrderStatusUseCase

object CheckoutModule {
    /**
     * Retrofit builds a proxy CartApi from the annotated interface, and each call to this function
     * asks it for a new one.
     */
    fun provideCartService(modulesRetrofit: ModulesRetrofit): CartApi =
        modulesRetrofit.retrofit().create(CartApi::class.java)

    /**
     * Returns the CheckoutLauncherImpl object itself, so every caller shares one instance.
     */
    fun provideCheckoutConfig(): CheckoutLauncher = CheckoutLauncherImpl

    /**
     * Expects the request mapper from provideCheckoutRequestMapper and the same CartApi that is
     * given to the send-cart interactor.
     */
    fun provideCheckoutInteractor(
        apiHelper: ErrorMapper,
        poolOrderStatusUseCase: PoolOrderStatusUseCase,
        cartService: CartApi,
        checkoutReuquestToDtoMapper: Mapper<CheckoutRequest, CheckoutDto>
    ): CheckoutInteractor = DefaultSendCheckoutInteractor(
        cartService = cartService,
        apiHelper = apiHelper,
        checkoutRequestToDto = checkoutReuquestToDtoMapper,
        poolOrderStatusUseCase = poolOrderStatusUseCase
    )

    fun provideCheckoutRequestMapper(
        userAttributionManager: AttributionHolder
    ): Mapper<CheckoutRequest, CheckoutDto> = CheckoutDtoConverter(userAttributionManager)

    /**
     * Both the CPF and the CNPJ validator are passed in, and the document validator holds both.
     */
    fun provideOrderDocumentValidator(): Validator {
        return OrderDocumentValidatorImpl(
            cpfDocumentValidator = CpfValidator(),
            cnpjDocumentValidator = CnpjValidator()
        )
    }

    /**
     * The string is resolved once here and handed to the mapper, so a later locale change does not
     * reach this mapper.
     */
    fun provideCartErrorMapper(context: Context): Mapper<CartResponse, UiCart> {
        val interactMessageId = context.getString(R.string.interaction_title)
        return CartUiMapper(interactMessageId)
    }

    fun provideProductsDomainMapper(): Mapper<ProductDto, Pair<ProductOrder, Int>> =
        CheckoutDtoToDomainMapper

    fun provideProductsDtoMapper(): Mapper<Pair<ProductOrder, Int>, ProductDto> =
        CheckoutDomainToDtoMapper

    /**
     * Direction follows the Mapper types, not the class names: CartMapper turns a CartResponseDto
     * into a CartResponse, using the DTO-to-domain product mapper.
     */
    fun provideCartDomainMapper(
        productsDtoToDomain: Mapper<ProductDto, Pair<ProductOrder, Int>>
    ): Mapper<CartResponseDto, CartResponse> = CartMapper(productsDtoToDomain)

    /**
     * Here CartResponseMapper goes the other way, from a Cart to a CartDto, using the
     * domain-to-DTO product mapper.
     */
    fun provideCartToDtoMapper(
        productsToDto: Mapper<Pair<ProductOrder, Int>, ProductDto>
    ): Mapper<Cart, CartDto> = CartResponseMapper(productsToDto)

    /**
     * The ui package's CartUiMapper is imported under the alias CheckoutStateMapper so that it
     * does not clash with app.ui.model.CartUiMapper.
     */
    fun provideCheckoutUiMapper(
        context: Context,
        cartResponseToUiMapper: Mapper<CartResponse, UiCart>
    ): Mapper<CartResponse, CheckoutState> {
        val subTotalString = context.getString(R.string.checkout_subtotal)
        val totalString = context.getString(R.string.checkout_total)
        val currencyString = context.getString(R.string.cents)
        return CheckoutStateMapper(
            cartResponseToUi = cartResponseToUiMapper,
            subTotalLabel = subTotalString,
            totalLabel = totalString,
            exchangeLabel = currencyString
        )
    }

    /**
     * Reads the same interaction_title string as provideCartErrorMapper, but this mapper maps a
     * Cart rather than a CartResponse.
     */
    fun provideCheckoutErrorMapper(
        context: Context
    ): Mapper<Cart, UiCart> {
        val interactionMessageId = context.getString(R.string.interaction_title)
        return CheckoutUiMapper(interactionMessageId)
    }

    /**
     * Needs the outputs of provideCartToDtoMapper and provideCartDomainMapper, so those have to be
     * built first.
     */
    fun provideSendCartInteractor(
        cartService: CartApi,
        cartToDto: Mapper<Cart, CartDto>,
        dtoToDomain: Mapper<CartResponseDto, CartResponse>
    ): SendCartInteractor = DefaultSendCartInteractor(
        cartService = cartService,
        cartToDto = cartToDto,
        dtoToDomain = dtoToDomain
    )

    /**
     * Wraps the send-cart interactor together with the error mapper and the dispatcher provider.
     */
    fun provideSynchronizeCartInteractor(
        apiHelper: ErrorMapper,
        dispatchersProvider: DispatchersProvider,
        sendCartInteractor: SendCartInteractor
    ): SynchronizeCartInteractor = DefaultSynchronizeCartInteractor(
        sendCartInteractor = sendCartInteractor,
        apiHelper = apiHelper,
        dispatchersProvider = dispatchersProvider
    )
}
