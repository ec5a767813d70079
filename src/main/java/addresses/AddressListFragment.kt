/*
 * Hosts a list of saved addresses for one address type and wires its buttons and rows to a
 * LocationListPresenter. onCreateView builds the views, creates the presenter with the token
 * provider and type, and attaches it through PresenterHelper. The presenter then calls back
 * through AddressListView to toggle the progress bar and push loaded addresses, which are kept in
 * a field so that a row click can map its position back to an Address. Results from the search
 * screen started by the router arrive in onActivityResult and go straight to the presenter.
 */
package addresses

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.TokenProvider
import app.addresses.adapters.PlaceAdapter
import app.legacy.LayoutIds
import app.legacy.StringIds
import app.legacy.ViewIds
import base.BaseFragment
import br.com.jalvirel.gastro.models.Address
import br.com.jalvirel.gastro.modules.addresses.dialog.listdialog.LocationListPresenter
import br.com.jalvirel.gastro.utils.enums.DMAddressType
import ui.dialog.PresenterHelper

internal class AddressListFragment(private var mType: DMAddressType) :
    BaseFragment(),
    AddressListView {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The layout must contain every view id looked up below, or the casts fail at runtime.
        val rootView = inflater.inflate(LayoutIds.A, container, false)

        val imageButtonBack = rootView.findViewById<View>(ViewIds.m2) as ImageView
        val textViewTitle = rootView.findViewById<View>(ViewIds.Y0) as TextView
        val addAddressButton = rootView.findViewById<View>(ViewIds.F3) as Button
        progressBar = rootView.findViewById<ProgressBar>(ViewIds.d4)
        val recyclerView = rootView.findViewById<View>(ViewIds.x3) as RecyclerView
        // getTokenUseCase is lateinit and must be assigned before this view is created, or this
        // line throws UninitializedPropertyAccessException.
        presenter = LocationListPresenter(this, getTokenUseCase)
        presenter?.addressType = mType

        // Set up the recycler view
        recyclerView.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // Starts empty; showAddresses replaces its contents once the presenter has loaded data.
        adapter = PlaceAdapter(ArrayList())
        recyclerView.adapter = adapter


        // Only work and home change the title; any other type keeps the layout's default text.
        when (mType) {
            DMAddressType.work -> {
                textViewTitle.setText(StringIds.e2)
            }

            DMAddressType.home -> {
                textViewTitle.setText(StringIds.d2)
            }

            else -> {}
        }


        addAddressButton.setOnClickListener {
            presenter?.openAddressSearch(mType)
        }

        imageButtonBack.setOnClickListener {
            presenter?.reloadAddresses()
        }

        // The position indexes the same list that was passed to the adapter in showAddresses, so
        // row 2 maps to addresses[2]; clicks before the first load are ignored because addresses
        // is still null.
        adapter.setOnItemClickListener({ _, _, position ->
            addresses?.let { presenter?.updateAddressType(it[position], mType) }
        })

        // Attached last, after the presenter, its type and all listeners are set.
        presenter?.let { PresenterHelper.attach(it) }

        return rootView
    }

    override fun showLoading() {
        progressBar?.visibility = View.VISIBLE
    }

    /**
     * Both lists are stored before the adapter is refreshed, so a click on a new row finds its
     * Address.
     */
    override fun showAddresses(listAddress: ArrayList<String>, addresses: List<Address>) {
        this.addresses = addresses
        this.addressList = listAddress
        adapter.setList(addresses.toMutableList())
    }

    override fun hideLoading() {
        progressBar?.visibility = View.GONE
    }

    fun interface ParentCallback {
        fun goBack()
    }

    /**
     * Must be set by the creator of this fragment before onCreateView runs.
     */
    lateinit var getTokenUseCase: TokenProvider
    private var presenter: LocationListPresenter? = null
    private var progressBar: ProgressBar? = null
    private var addresses: List<Address>? = null
    lateinit var adapter: PlaceAdapter


    private var addressList = ArrayList<String>()

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result, including the one for request code 9004 from AddressTypeRouter,
        // so that the presenter can react to the search screen.
        presenter?.onActivityResult(requestCode, resultCode, data)
    }
}
