/*
 * Shows a paged list of new orders driven by NewOrdersViewModel's state LiveData. onCreate builds
 * the pix launcher and the adapter once. Each onViewCreated then sets up the toolbar, the state
 * observer, the list, the menu button and swipe refresh, and requests the first load. Scrolling
 * near the end, swipe refresh and order clicks call back into the view model. Its answering states
 * replace or append the list, show the empty state or toggle the spinner. They can also start one
 * of two payment flows, and the pix flow reloads the list through its callback.
 */
package br.com.jalvirel.gastro.modules.neworders

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.jalvirel.gastro.domain.model.Order
import br.com.jalvirel.gastro.modules.core.CoreActivity
import br.com.jalvirel.gastro.modules.neworders.NewOrdersViewModel.ViewState
import app.pix.order.PixOrder
import base.BaseFragment
import orderlauncher.OrderIntents
import order.navigation.DefaultOrderNavigator as OrderLauncherHandle
import strings.StringRes
import br.com.jalvirel.gastro.R.color as AppColors
import databinding.NewOrdersBinding
import pix.PixLauncher
import pix.PixLauncherModule as PixModule
import pix.createLauncher
import javax.inject.Inject

class NewOrdersFragment : NewOrdersFragmentBase(), OrdersAdapter.Listener {

    /**
     * Set in onCreateView. Every use goes through ?., so a call made while no view exists does
     * nothing.
     */
    private var binding: NewOrdersBinding? = null
    private lateinit var adapter: OrdersAdapter
    private lateinit var layoutManager: LinearLayoutManager

    @Inject
    lateinit var pixModule: PixModule

    @Inject
    lateinit var orderLauncher: OrderLauncherHandle

    /**
     * viewModels() scopes the model to the fragment, so its state survives view recreation.
     */
    private val viewModel: NewOrdersViewModel by viewModels()

    private lateinit var pixLauncher: PixLauncher

    private fun setupViewModel() {
        attachViewModel(viewModel)
        observeViewState(viewModel)
    }

    private fun observeViewState(model: NewOrdersViewModel) {
        // Tied to viewLifecycleOwner, so each new view must observe again, which setupViewModel
        // does from onViewCreated.
        model.state.observe(viewLifecycleOwner) { handleViewState(it) }
    }

    private fun handleViewState(state: ViewState) {
        // FirstLoadSuccess replaces the items without touching visibility. So an empty first load
        // leaves the empty state hidden, whereas an empty refresh or page goes through showOrders
        // and shows it.
        when (state) {
            is ViewState.LoadMoreSuccess -> showOrders(state.items)
            is ViewState.RefreshSuccess -> showOrders(state.items, append = false)
            is ViewState.FirstLoadSuccess -> submitOrders(state.items)
            is ViewState.ShowError -> showEmptyState()
            is ViewState.Loading -> setRefreshing(state.showLoading)
            // An opened order is consumed, so a new view of this fragment does not open it again.
            is ViewState.OpenOrder -> launchPayment(state.order).also { viewModel.state.value = ViewState.Loading(false) }
            is ViewState.OpenPixOrder -> launchPixPayment(state.pixOrder).also { viewModel.state.value = ViewState.Loading(false) }
        }
    }

    private fun launchPayment(order: Order) {
        // An order without an id opens nothing. A missing company only leaves gastroClientId null.
        if (order.id != null) {
            OrderIntents.launch(
                launcher = orderLauncher,
                activity = requireActivity() as AppCompatActivity,
                orderId = order.id,
                gastroClientId = order.company?.id
            )
        }
    }

    fun launchPixPayment(pixOrder: PixOrder) {
        // Whenever the launcher invokes the callback, the list is reloaded as if swiped to
        // refresh.
        pixLauncher.launch(
            requireActivity() as AppCompatActivity,
            pixOrder = pixOrder,
            callback = { viewModel.refreshList() }
        )
    }

    /**
     * Precondition: the host activity is a CoreActivity, or this cast throws.
     */
    private fun openMenu() {
        (activity as CoreActivity).showMenu()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once per fragment, before any view, so a state delivered to any later view can use
        // it.
        pixLauncher = pixModule.createLauncher(this)
        // The adapter outlives the view. Every RecyclerView set up in setupRecyclerView is given
        // this same instance, and a new layout manager, which can serve only one RecyclerView.
        adapter = OrdersAdapter(ArrayList(), this)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = NewOrdersBinding.inflate(inflater, container, false)
        .also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title is set only when the toolbar binding exists.
        with(binding?.toolbarBinding?.toolbar) {
            this?.setTitle(StringRes.newOrdersTitle)
            (activity as AppCompatActivity).setSupportActionBar(this)
        }
        setupViewModel()
        setupRecyclerView()
        setupMenuButton()
        // Swipe refresh is wired only while the fragment has a context.
        context?.let { setupSwipeRefresh(it) }
        // Runs on every view creation, so a recreated view asks for its orders again.
        viewModel.loadOrderList()
    }

    override fun onOrderClick(order: Order) {
        viewModel.onOrderSelected(order)
    }

    override fun onMenuClick() {
        openMenu()
    }

    private fun setRefreshing(refreshing: Boolean) {
        binding?.swipeRefresh?.isRefreshing = refreshing
    }

    private fun submitOrders(items: List<Order>) {
        adapter.update(items, false)
    }

    private fun showOrders(items: List<Order>, append: Boolean = true) {
        // The list is made visible even when the result is empty.
        binding?.recyclerView?.visibility = View.VISIBLE
        // An empty result hides swipe refresh and shows the empty state. The adapter keeps its
        // previous items. A refresh replaces them, and a further page is appended.
        if (items.isEmpty()) {
            binding?.emptyState?.visibility = View.VISIBLE
            binding?.swipeRefresh?.visibility = View.GONE
        } else {
            binding?.emptyState?.visibility = View.GONE
            binding?.swipeRefresh?.visibility = View.VISIBLE
            // Without a context, no items are added, but the visibility changes above still apply.
            context?.let {
                adapter.update(items, append)
            }
        }
    }

    private fun showEmptyState() {
        binding?.emptyState?.visibility = View.VISIBLE
        binding?.swipeRefresh?.visibility = View.GONE
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.let { recyclerView ->
            recyclerView.setHasFixedSize(true)
            // Reassigned for each new view. The scroll listener reads this field, not a captured
            // local.
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
            recyclerView.setHasFixedSize(true)
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView, newState: Int
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Despite its name, this holds the index of the last visible row, or -1
                    // (RecyclerView.NO_POSITION) when none is visible.
                    val totalItemCount = layoutManager.findLastVisibleItemPosition()

                    // Requests the next page once the list is scrolled near its end.
                    val lastItem = totalItemCount >= (recyclerView.adapter!!.itemCount - 2)
                    // Example: with 20 items the bar is 18, so showing row 18 or 19 loads more.
                    // With 0 items, -1 >= -2, so any scroll-state change requests a page. Each
                    // change of state near the end asks again.
                    if (lastItem) {
                        viewModel.loadMoreOrders()
                    }
                }
            })
        }
    }

    private fun setupMenuButton() {
        binding?.menuButton?.setOnClickListener {
            openMenu()
        }
    }

    private fun setupSwipeRefresh(context: Context) {
        // The refresh spinner uses the app's primary color, resolved against the current context.
        val swipeRefreshColor = ContextCompat.getColor(context, AppColors.primary)
        binding?.swipeRefresh?.setColorSchemeColors(swipeRefreshColor)
        binding?.swipeRefresh
            ?.setOnRefreshListener {
                // The view model answers a refresh with RefreshSuccess, which replaces the
                // adapter's items rather than appending.
                viewModel.refreshList()
            }
    }

}
