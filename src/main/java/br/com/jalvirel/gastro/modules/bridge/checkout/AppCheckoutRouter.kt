/*
 * Bridges checkout navigation to the app's activities. Plain routes start intents directly, while
 * selections (card confirmation, card pick, address pick, Pix payment) suspend the caller until a
 * launcher callback or an activity result resumes the coroutine. Launchers are created in the
 * constructor, including the activity result registration, so an instance must be built while the
 * activity can still register for results. Address picks go through one shared callback slot that
 * is filled just before launch. Order routes rebuild the back stack with TaskStackBuilder and then
 * finish the current activity.
 */
package br.com.jalvirel.gastro.modules.bridge.checkout

import android.app.TaskStackBuilder
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.cardconfirm.CardConfirmation
import app.cardconfirm.ConfirmResult
import app.cardconfirm.SelectedCardToConfirm
import app.cardselect.CardSelectorFactory
import app.checkout.AddressSelected
import app.checkout.CardSelected
import app.checkout.CheckoutNavigator
import app.checkout.SelectionDialogResult
import app.company.listing.LaunchOrigin
import app.deeplink.product.ProductLauncher
import app.order3.PaymentMethod
import app.pix.order.PixOrder
import br.com.jalvirel.gastro.models.Address
import br.com.jalvirel.gastro.modules.addresses.AddressesActivity
import br.com.jalvirel.gastro.modules.checkout.couponSelection.CouponSelectionActivity
import br.com.jalvirel.gastro.modules.company.CompanyActivity
import br.com.jalvirel.gastro.modules.core.CoreActivity
import br.com.jalvirel.gastro.modules.deeplink.MainScreenLauncher
import dagger.hilt.android.EntryPointAccessors
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import order.navigation.DefaultOrderNavigator
import order.navigation.OrderToLaunch
import pix.PixLauncherProvider
import pix.PixLauncherResult

/**
 * Implementação base para o [CheckoutNavigator]
 * Reflete TODAS as navegações de Checkout para Activities/Origem do app
 */
class AppCheckoutRouter(
    activity: AppCompatActivity,
    private val mainLauncher: MainScreenLauncher,
    private val orderLauncher: DefaultOrderNavigator,
    private val productMenuLauncher: ProductLauncher,
    private val checkoutCardConfirmationLauncher: CardConfirmation,
    talsaTroLauncherProvider: CardSelectorFactory
): CheckoutNavigator {

    /**
     * Hilt entry point that supplies the Pix launcher factory from the activity's component, since
     * that factory is not a constructor parameter.
     */
    interface CheckoutEntryPoint {
        fun getLauncherFactory(): PixLauncherProvider
    }

    /**
     * Lazy, but still resolved during construction, because pixLauncher is initialized from it.
     */
    private val entryPoint by lazy {
        EntryPointAccessors.fromActivity(
            activity,
            CheckoutEntryPoint::class.java
        )
    }

    /**
     * Created once per router, and bound to the activity given at construction.
     */
    private val talsaTroLauncher = talsaTroLauncherProvider.create(activity)
    private val pixLauncher = entryPoint.getLauncherFactory().createLauncher(activity)
    /**
     * registerForActivityResult must be called before the activity reaches STARTED, so this router
     * has to be created early in the activity lifecycle. Every result is forwarded to the pending
     * callback.
     */
    private val addressLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        onActivityResult(activityResult)
    }
    /**
     * Every pickAddress call shares this one slot; a newer call replaces the callback, so only
     * one address pick can be pending.
     */
    private var pendingResultCallback: ((ActivityResult) -> Unit)? = null

    /**
     * Used when no order id is known. It stacks CoreActivity's parents plus a CoreActivity intent
     * with the OPEN_ORDER action, starts them together and finishes the caller.
     */
    private fun openCoreOrder(activity: AppCompatActivity) {
        val intent = Intent(activity, CoreActivity::class.java)
        intent.action = "OPEN_ORDER"

        // Use TaskStackBuilder to create the back stack
        TaskStackBuilder.create(activity).apply {
            addParentStack(CoreActivity::class.java)
            addNextIntent(intent)
            startActivities()
        }
        activity.finish()
    }

    /**
     * A result that arrives while no callback is pending is dropped.
     */
    private fun onActivityResult(
        result: ActivityResult
    ) {
        pendingResultCallback?.invoke(result)
    }

    override fun openCompany(
        activity: AppCompatActivity,
        companyId: String
    ) {
        Intent(
            activity,
            CompanyActivity::class.java
        ).apply {
            putExtra("EXTRA_COMPANY_ID", companyId)
            putExtra("origin", LaunchOrigin.Checkout.name)
            putExtra("HAS_FILTERS", false)
            // Reorder-to-front brings an existing CompanyActivity in the task forward instead of
            // stacking a new one.
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            activity.startActivity(this)
        }
    }

    override fun openStep(
        activity: AppCompatActivity,
        index: Int
    ) {
        productMenuLauncher.launch(
            context = activity,
            productToLaunch = ProductLauncher.ProductTarget.FromCart(index)
        )
    }

    override suspend fun selectCard(
        activity: AppCompatActivity,
        selectedCard: PaymentMethod.Online
    ): SelectionDialogResult {
        // A null name or masked number is sent as an empty string. Each of the three confirmation
        // outcomes maps to one selection result, with Reselect becoming RemakeSelection.
        return when (checkoutCardConfirmationLauncher.confirm(
            activity = activity,
            selectedCard = SelectedCardToConfirm(
                name = selectedCard.name ?: "",
                number = selectedCard.maskedNumber ?: ""
            )
        )) {
            ConfirmResult.Confirmed -> SelectionDialogResult.Confirmed
            ConfirmResult.Dismissed -> SelectionDialogResult.Dismissed
            ConfirmResult.Reselect -> SelectionDialogResult.RemakeSelection
        }
    }

    override fun openAddress(activity: AppCompatActivity, id: Int) {
        productMenuLauncher.launch(
            context = activity,
            productToLaunch = ProductLauncher.ProductTarget.WithId(
                id = id
            )
        )
    }

    override fun openOrder(
        activity: AppCompatActivity,
        orderId: String?
    ) {
        // A null id falls back to opening the order view through CoreActivity alone.
        if (orderId == null) {
            openCoreOrder(activity)
            return
        }
        val intent0 = orderLauncher.orderIntent(
            context = activity,
            order = OrderToLaunch(
                id = orderId
            )
        )

        val intent1 = mainLauncher.createIntent(
            activity,
            MainScreenLauncher.LaunchPage.LaunchPageSecondary,
        )
        intent1.action = "OPEN_ORDER"

        // Start the Main screen before the Order screen.
        // Doing this, after closing the Order screen, the main screen will be show
        // Use TaskStackBuilder to create the back stack
        TaskStackBuilder.create(activity).apply {
            addParentStack(CoreActivity::class.java)
            addNextIntent(intent1)
            // orderIntent may return null; in that case only the main screen is stacked after the
            // parents.
            intent0?.let { addNextIntent(it) }
            startActivities()
        }
        activity.finish()
    }

    override suspend fun showPixPayment(
        activity: AppCompatActivity,
        pixOrder: PixOrder
    ): PixLauncherResult  {
        // The coroutine stays suspended until the Pix launcher invokes its callback, and that
        // result is returned as is.
        return suspendCoroutine { continuation ->
            pixLauncher.launch(
                activity = activity,
                pixOrder = pixOrder
            ) { result ->
                continuation.resume(result)
            }
        }
    }

    override suspend fun pickAddress(activity: AppCompatActivity): AddressSelected? {
        return suspendCoroutine { continuation ->
            val intent = Intent(activity, AddressesActivity::class.java)
            intent.putExtra(
                "origin",
                "checkout"
            )

            // The callback is set before launching, so the result finds it in the slot. A result
            // whose data is null or lacks an ADDRESS extra resumes with null. An address with no
            // id is mapped to id 0.
            pendingResultCallback = { result ->
                continuation.resume(
                    result.data?.getParcelableExtra<Address?>("ADDRESS")?.let { address ->
                        AddressSelected(
                            id = address.id ?: 0,
                            fullAddress = address.formatAddress()
                        )
                    }
                )
            }

            addressLauncher.launch(intent)
        }
    }

    override suspend fun pickCard(
        activity: AppCompatActivity,
        currentSelectedId: String
    ): CardSelected? {
        return suspendCoroutine { continuation ->
            talsaTroLauncher.launch(
                activity = activity,
                currentSelectedId = currentSelectedId
            ) { listingCardSource ->
                continuation.resume(
                    listingCardSource?.let {
                        // A null card from the selector resumes with null. Otherwise the card's
                        // expired flag decides whether the CVV must be validated.
                        CardSelected(
                            id = it.id,
                            maskedNumber = it.maskedNumber,
                            shouldValidateCVV = it.isExpired,
                            name = it.name
                        )
                    }
                )
            }
        }
    }

    /**
     * Starts CouponSelectionActivity with no extras and without finishing the caller.
     */
    override fun openCart(activity: AppCompatActivity) {
        Intent(activity, CouponSelectionActivity::class.java).apply {
            activity.startActivity(this)
        }
    }


}
