/*
 * Hosts the address list and hands every decision to an AddressesPresenter built in onCreate from
 * the injected geocoding, token and error services. Row clicks, the three buttons, activity
 * results and the location permission answer are all forwarded to the presenter, each tagged with
 * the caller's origin. The presenter answers through the AddressSearchView methods at the bottom,
 * which only change the adapter, the progress bar and the empty-state text. The presenter must
 * exist before onStart and before any click, which holds because onCreate creates it before
 * returning.
 */
package br.com.jalvirel.gastro.modules.addresses

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.GeocodingService
import app.account.TokenProvider
import app.addresses.adapters.PurchaseAddressAdapter
import app.analytics.HomeAnalytics
import app.analytics3.AnalyticsTracker
import app.error.events.ErrorEventListener
import br.com.jalvirel.gastro.R
import br.com.jalvirel.gastro.domain.model.Address
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The user's saved addresses (AddressesPresenter's screen). Opened from the profile ("origin" =
 * "profile"), from the home location dialogs ("origin" = "home", for a result) and from checkout
 * (for a result, with "OPEN_REGISTER" to go straight to a new address). A tap returns the address
 * to the caller or, when nobody waits for a result, opens it for editing; a long press deletes it.
 */
@AndroidEntryPoint
class AddressesActivity : AddressesInjectableActivity(), AddressSearchView {

    @Inject
    lateinit var addressTracker: HomeAnalytics

    @Inject
    lateinit var appMetricsTracker: AnalyticsTracker

    @Inject
    lateinit var userAddressByGpsUseCase: GeocodingService

    @Inject
    lateinit var tokenUseCase: TokenProvider

    @Inject
    lateinit var logHelper: ErrorEventListener

    private lateinit var presenter: AddressesPresenter

    private val adapter = PurchaseAddressAdapter(mutableListOf())

    private lateinit var progress: ProgressBar

    private lateinit var emptyState: TextView

    /**
     * Read from the intent on every access, so it always reflects the current intent; a caller
     * that sends no "origin" extra is treated as "Unknown".
     */
    private val origin: String
        get() = intent.getStringExtra("origin") ?: "Unknown"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_addresses)
        setSupportActionBar(findViewById<Toolbar>(R.id.addresses_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The !! turns a view missing from activity_addresses into an immediate crash in onCreate
        // rather than a later null failure.
        progress = findViewById<ProgressBar>(R.id.addresses_progress)!!
        emptyState = findViewById<TextView>(R.id.addresses_empty)!!

        findViewById<RecyclerView>(R.id.addresses_list)!!.apply {
            layoutManager = LinearLayoutManager(this@AddressesActivity)
            adapter = this@AddressesActivity.adapter
        }
        // The position indexes the adapter's current list, so the address handed over is the one
        // shown in that row at the moment of the tap.
        adapter.setOnItemClickListener { _, _, position ->
            presenter.showAddressDetails(adapter.getItem(position))
        }
        adapter.setOnItemLongClickListener { _, _, position ->
            confirmDelete(adapter.getItem(position))
            // Returning true marks the long press as handled, so the confirmation dialog is the
            // only thing that runs.
            true
        }

        // The click listeners above already refer to presenter; that is safe because they can fire
        // only after onCreate, by which time this assignment has run.
        presenter = AddressesPresenter(this, userAddressByGpsUseCase, tokenUseCase, logHelper)
        findViewById<Button>(R.id.addresses_search)!!.setOnClickListener { presenter.openAddressForm(origin) }
        findViewById<Button>(R.id.addresses_my_location)!!.setOnClickListener { presenter.openAddressSearch(origin) }
        findViewById<Button>(R.id.addresses_new)!!.setOnClickListener { presenter.openNewAddressScreen(origin) }

        // The launch intent goes through onLaunch first, together with any saved state, and then
        // through onNewIntent as well.
        presenter.onLaunch(intent, savedInstanceState)
        presenter.onNewIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onDestroy() {
        // The presenter is told first, while the activity is still whole, and only then is the
        // activity torn down.
        presenter.onDestroy()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The origin is passed along so the presenter can tell which kind of caller it is
        // answering.
        presenter.onResultReceived(requestCode, resultCode, data, origin)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 8001 is the location permission request sent by the presenter's openAddressSearch.
        if (requestCode == 8001 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            // A denial, or an empty grantResults from a cancelled request, leaves firstOrNull
            // different from PERMISSION_GRANTED, so nothing happens.
            presenter.openAddressSearch(origin)
        }
    }

    private fun confirmDelete(address: Address) {
        AlertDialog.Builder(this)
            .setTitle(R.string.addresses_delete_title)
            .setMessage(address.formatAddress())
            .setPositiveButton(R.string.addresses_delete_positive) { dialog, _ ->
                dialog.dismiss()
                // The presenter is asked to delete only after the dialog has been dismissed and
                // the user has confirmed.
                presenter.onAddressDeleted(address)
            }
            .setNegativeButton(R.string.addresses_delete_negative) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun showSuggestions(addresses: List<Address?>?) {
        emptyState.visibility = View.GONE
        // A null list becomes empty and null entries are dropped; for example, [a, null, b] shows
        // two rows.
        adapter.setList(addresses.orEmpty().filterNotNull())
    }

    override fun clearSuggestions() {
        adapter.setList(emptyList())
        // This empties the list and hides the progress bar but does not show the empty state;
        // showEmptyState does that separately.
        setProgressVisible(false)
    }

    override fun setProgressVisible(visible: Boolean) {
        progress.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showEmptyState() {
        emptyState.visibility = View.VISIBLE
    }

    override fun updateAddressAt(address: Address?, position: Int?) {
        // Updates that do not fit the list are ignored; for example, position 3 in a list of three
        // items (indices 0..2) changes nothing.
        if (address != null && position != null && position in adapter.data.indices) {
            adapter.setData(position, address)
        }
    }
}
