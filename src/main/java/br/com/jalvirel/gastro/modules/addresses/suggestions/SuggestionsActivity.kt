/*
 * Lists address suggestions for the address passed in the intent and lets the user pick one.
 * Lifecycle events and user actions go to a presenter created in onCreate, which loads on each
 * onStart and calls back into showLoading, hideLoading and showSuggestions. An OK result from the
 * launched screen is passed back to this screen's caller.
 */
package br.com.jalvirel.gastro.modules.addresses.suggestions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.TokenProvider
import app.addresses.adapters.SimpleAddressAdapter
import app.legacy.DrawableIds
import app.legacy.StringIds
import app.ui.binding.ActivitySuggestionsBinding
import br.com.jalvirel.gastro.models.Address
import design.ColorIds
import javax.inject.Inject
import ui.decoration.ListDividerDecoration
import ui.dialog.DialogHelper

class SuggestionsActivity : SuggestionsInjectableActivity(), SuggestionsView {

    /**
     * Must be injected before onCreate, which passes it to the presenter.
     */
    @Inject
    lateinit var getTokenUseCase : TokenProvider
    /**
     * Nulled in onDestroy, so later callbacks reach no presenter.
     */
    private var presenter: SuggestionsPresenterContract? = null
    private lateinit var _binding: ActivitySuggestionsBinding
    lateinit var adapter: SimpleAddressAdapter
    /**
     * Read from the origin extra, with "Unknown" as the fallback, and sent with every selected
     * address.
     */
    lateinit var origin: String

    override fun onDestroy() {
        presenter?.onDestroy()
        presenter = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        presenter?.onPause()
    }

    override fun onStart() {
        super.onStart()
        presenter?.onStart()
    }

    private fun setupToolbar(toolbar: androidx.appcompat.widget.Toolbar) {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(StringIds.suggestionsTitle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivitySuggestionsBinding.inflate(layoutInflater)
        setContentView(_binding.root)

        val toolbar = _binding.appBar.toolbar
        setupToolbar(toolbar)

        // The presenter must exist before setupViews installs listeners that call it and before
        // onNewIntent stores the address that onStart then loads.
        presenter = SuggestionsPresenter(this, getTokenUseCase)
        origin = intent.getStringExtra("origin") ?: "Unknown"

        setupViews()
        presenter?.onNewIntent(intent)
    }

    private fun setupViews() {
        _binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@SuggestionsActivity, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
        }

        adapter = SimpleAddressAdapter(arrayListOf())
        _binding.recyclerView.addItemDecoration(ListDividerDecoration(DrawableIds.listDivider))
        _binding.recyclerView.adapter = adapter

        // The row position i is mapped back to the Address held by the adapter.
        adapter.setOnItemClickListener { _, _, i ->
            presenter?.onAddressSelected(adapter.getItem(i), origin)
        }

        _binding.swipeRefresh.apply {
            setColorSchemeColors(ContextCompat.getColor(this@SuggestionsActivity, ColorIds.refreshIndicator))
            setOnRefreshListener { presenter?.retry() }
        }
    }

    /**
     * Turns off whichever indicator is showing: the full-screen loading view if it is visible,
     * otherwise the pull-to-refresh spinner.
     */
    override fun hideLoading() {
        if (!isFinishing) {
            if (_binding.loadingView.visibility == View.VISIBLE) {
                _binding.loadingView.visibility = View.GONE
            } else {
                _binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    /**
     * The full-screen view is used only while the list is empty. For example, a retry with 3 rows
     * shown uses the refresh spinner instead.
     */
    override fun showLoading() {
        if (!isFinishing) {
            if (adapter.data.isEmpty()) {
                _binding.loadingView.visibility = View.VISIBLE
            } else {
                _binding.swipeRefresh.isRefreshing = true
            }
        }
    }

    override fun showSuggestions(result: List<Address>) {
        adapter.setNewInstance(result.toMutableList())

        // An empty result shows a dialog and closes this screen when the dialog finishes.
        if (adapter.data.isEmpty()) {
            DialogHelper.showDialog(
                this,
                message = "Revise o endereço inserido ou tente outro método de pesquisa.",
                title = "Não foi possível encontrar seu endereço :(",
                positiveButtonTitle = null,
                onPositiveButtonPressed = null,
                onFinish = { finish() }
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK is forwarded. Any other result leaves the user on this list.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }
}
