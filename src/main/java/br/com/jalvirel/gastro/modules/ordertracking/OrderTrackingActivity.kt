/*
 * Shows a tracking screen for one order on a map. onCreate inflates the layout, sets up the
 * toolbar, requests the map asynchronously, reads the order from the intent and starts a lazily
 * built presenter. When onMapReady stores the map, it styles it and asks the presenter to mark the
 * delivery point. If the order has a non-blank tracking id, it also asks the presenter to load
 * tracking updates. The presenter then calls back through the OrderTrackingView methods to move
 * markers, fill labels, show the estimated time and open dialogs. The marker and camera methods
 * use mMap, so they need onMapReady to have run first.
 */
package br.com.jalvirel.gastro.modules.ordertracking

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import br.com.jalvirel.gastro.domain.TrackingOrderUseCaseImpl
import br.com.jalvirel.gastro.domain.model.Order
import br.com.jalvirel.gastro.utils.extensions.buildDialog
import br.com.jalvirel.gastro.utils.location.DriverLocationHelperImpl
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import common.AppConfig
import app.ui.binding.ProfileBinding
import app.error.events.ErrorEventListener
import app.legacy.AnimIds
import app.legacy.DrawableIds
import app.legacy.StringIds
import app.legacy.ViewIds
import theme.ColorIds
import app.company.OrderTracking
import app.util.loadImage
import app.util.formatCurrency
import app.util.formatDecimal

class OrderTrackingActivity :
    OrderTrackingActivityBase(),
    OrderTrackingView,
    OnMapReadyCallback {
    private lateinit var _binding: ProfileBinding
    /**
     * Built on first access, which is startPresenter in onCreate. logHelper and remoteConfigUtil
     * must already be assigned by then, or reading these lateinit fields throws
     * UninitializedPropertyAccessException.
     */
    val presenter: OrderTrackingPresenter by lazy {
        val driverLocationProviderImpl =
            DriverLocationHelperImpl(this, logHelper)
        val trackingOrderUseCase =
            TrackingOrderUseCaseImpl(driverLocationProviderImpl)
        val router = OrderTrackingRouterImpl(this)
        OrderTrackingPresent(
            this,
            trackingOrderUseCase,
            remoteConfigUtil,
            router,
        )
    }
    private lateinit var mMap: GoogleMap
    lateinit var logHelper: ErrorEventListener
    lateinit var remoteConfigUtil: AppConfig
    /**
     * Null until the first driver position arrives; updateDriverMarker then creates the marker
     * once and afterwards only moves it.
     */
    private var driverMarker: Marker? = null
    /**
     * Set by showUserLocation; focusOnUserLocation does nothing while it is null.
     */
    private var userMarker: Marker? = null
    /**
     * Read from the EXTRA_ORDER extra in onCreate. If it is missing, onMapReady loads no tracking
     * and the presenter places no delivery point and offers no rating.
     */
    override var order: Order? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ProfileBinding.inflate(layoutInflater)
        setContentView(_binding.root)
        initMap()
        order = intent.getParcelableExtra("EXTRA_ORDER")
        startPresenter()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the presenter's subscriptions, so tracking updates and the ETA countdown stop
        // with the screen.
        presenter.onDestroy()
    }

    override fun updateDriverMarker(latLng: LatLng) {
        if (driverMarker == null) {
            driverMarker =
                mMap.addMarker(
                    MarkerOptions().position(latLng).title("Driver").icon(
                        BitmapDescriptorFactory.fromResource(
                            DrawableIds.ic_driver_marker,
                        ),
                    ),
                )
        } else {
            driverMarker?.position = latLng
        }
    }

    override fun showUserLocation(latLng: LatLng) {
        // Each call adds a new marker, and userMarker keeps only the latest one.
        userMarker =
            mMap.addMarker(
                MarkerOptions().position(latLng).title("user").icon(
                    BitmapDescriptorFactory.fromResource(
                        DrawableIds.ic_user_marker,
                    ),
                ),
            )
    }

    override fun showRatingDeliveryDialog(yesCallBack: () -> Unit) {
        // Only a BUTTON_POSITIVE click reaches yesCallBack.
        showResourceDialog(
            title = StringIds.rating_delivery_title,
            message = StringIds.rating_delivery_message,
            positiveButtonText = StringIds.rating_delivery_confirm,
            negativeButtonText = StringIds.rating_delivery_cancel,
            callback = { if (it == DialogInterface.BUTTON_POSITIVE) yesCallBack() },
            cancelable = false,
        )
    }

    override fun updateOrder(order: OrderTracking) {
        // Each field is written only when present, so missing data leaves the earlier text in
        // place. The driver name goes into addressLabel, the rating through formatDecimal(2) into
        // dateLabel, and the amount through formatCurrency into noteLabel.
        if (!order.driver?.name.isNullOrEmpty()) {
            _binding.addressLabel.text = order.driver?.name
        }
        order.driver?.let { _binding.dateLabel.text = it.rating.formatDecimal(2) }
        order.orderAmount?.let { _binding.noteLabel.text = it.formatCurrency() }
        // The driver image is loaded only when it is non-null and non-empty, with a placeholder
        // drawable.
        if (order.driver?.image != null && order.driver!!.image!!.isNotEmpty()
        ) {
            _binding.profileImageUser.loadImage(
                order.driver!!.image!!,
                DrawableIds.driver_image_placeholder,
                true,
            )
        }
    }

    override fun showEstimatedTime(eta: String) {
        // The presenter's countdown can call this off the main thread, so views are touched only
        // inside runOnUiThread. An empty string changes nothing.
        runOnUiThread {
            if (eta.isNotEmpty()) {
                // The first non-empty estimate hides animationView and turns statusLabel green.
                _binding.animationView.visibility = View.GONE
                val colorGreenSuccess =
                    ContextCompat.getColor(this, ColorIds.green_success)
                _binding.statusLabel.setTextColor(colorGreenSuccess)
                _binding.statusLabel.text = eta
            }
        }
    }

    /**
     * The image is shown under the message; the OK button runs callBack. A null title or message
     * is left out.
     */
    override fun showImageDialog(title: Int?, message: Int?, image: Int, callBack: () -> Unit) {
        // Nothing is shown on a finishing activity. Any earlier messageDialog is dismissed, so
        // only one stays open.
        if (isFinishing) return
        messageDialog?.dismiss()
        messageDialog =
            buildDialog(
                title = title?.let { getString(it) },
                message = message?.let { getString(it) },
                view = ImageView(this).apply { setImageResource(image) },
                positiveButton = StringIds.okButton,
                onPositiveClick = { callBack() },
            ).apply { show() }
    }

    fun setupToolbar() {
        setSupportActionBar(_binding.includedLayout.toolbar)
        _binding.includedLayout.toolbar.setNavigationOnClickListener { onBackPressed() }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setTitle(StringIds.order_tracking_title)
    }

    /**
     * The layout must hold a SupportMapFragment with id ViewIds.map; the non-null cast throws
     * otherwise.
     */
    private fun initMap() {
        setupToolbar()
        val mapFragment =
            supportFragmentManager.findFragmentById(ViewIds.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Assigned before the presenter calls below, because those calls come back into marker and
        // camera methods that use mMap.
        mMap = googleMap
        googleMap.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                applicationContext,
                AnimIds.map_style,
            ),
        )
        // Returning true consumes marker clicks, so the map neither recenters on a marker nor
        // opens its info window.
        googleMap.setOnMarkerClickListener { marker -> true }
        presenter.showDeliveryLocation()
        // Tracking starts only for a non-null, non-blank tracking id.
        order?.trackingId.takeUnless { it.isNullOrBlank() }?.let {
            presenter.loadOrderTrack(it)
        }
    }

    override fun moveCameraToDriver(driverLocation: LatLng) {
        // Zoom level 15 is used here and in focusOnUserLocation.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(driverLocation, 15f))
    }

    private fun startPresenter() {
        presenter.onLaunch(intent, null)
    }

    fun focusOnUserLocation(view: View) {
        userMarker?.let {
            mMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(it.position, 15f),
            )
        }
    }
}
