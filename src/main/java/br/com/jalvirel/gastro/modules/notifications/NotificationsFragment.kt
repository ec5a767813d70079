/*
 * Shows a paged list of notifications and lets the user read each one in a dialog or jump to a
 * related company or order screen. onCreate builds the views and adapter, registers the view model
 * with the base class, subscribes to its state and asks for the first page, in that order, so the
 * adapter and layout manager exist before any state arrives. Every view-model state goes through
 * renderViewState, which routes it to one handler. A tap on a row goes to the view model, which
 * answers with a NotificationSelected state that opens the dialog. The dialog's buttons call back
 * into the view model and mark the row as read.
 */
package br.com.jalvirel.gastro.modules.notifications

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.company.Notification2 as Notification
import app.addresses.adapters.NotificationAdapter
import app.legacy.DrawableIds
import app.legacy.StringIds
import app.ui.binding.RecyclerScreenBinding
import br.com.jalvirel.gastro.modules.company.CompanyActivity
import br.com.jalvirel.gastro.utils.extensions.showAlertDialog
import br.com.jalvirel.gastro.utils.views.EmptyView
import javax.inject.Inject
import kotlinx.coroutines.launch
import order.navigation.DefaultOrderNavigator
import order.navigation.OrderToLaunch
import textviews.applyFormatting
import theme.ColorIds

class NotificationsFragment : NotificationsActivityBase(),
                              NotificationAdapter.OnNotificationClickListener {

    private val viewModel by viewModels<NotificationsViewModel>()

    private lateinit var _binding: RecyclerScreenBinding

    private lateinit var adapter: NotificationAdapter

    /**
     * Holds the most recent dialog so onDestroy can dismiss it before the window goes away. Each
     * selection overwrites it without dismissing the previous one.
     */
    private var currentDialog: AlertDialog? = null

    private lateinit var layoutManager: LinearLayoutManager

    @Inject
    lateinit var orderLauncher: DefaultOrderNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = RecyclerScreenBinding.inflate(layoutInflater)
        setContentView(_binding.root)

        // Starts with an empty list; rows appear only once the view model emits a list state.
        adapter = NotificationAdapter(this, ArrayList(), this)
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        _binding.headerInclude.toolbar.setTitle(StringIds.notificationsTitle)
        setSupportActionBar(_binding.headerInclude.toolbar)

        setupActionBar()
        setViewModel(viewModel)

        observeViewModel(viewModel)
        setupRecyclerView()

        viewModel.loadNotifications()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow (android.R.id.home) behaves like Back; other items go to the base
        // class.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        currentDialog?.dismiss()
        currentDialog = null
        super.onDestroy()
    }

    /**
     * Does nothing when the slug is null or when no installed activity resolves the intent. The
     * slug travels under "EXTRA_COMPANY_ID" together with a fixed "origin" of "home".
     */
    private fun openCompany(companySlug: String?) {
        packageManager?.let {
            companySlug?.let { slug ->
                val intent = Intent(this, CompanyActivity::class.java)
                intent.putExtra("EXTRA_COMPANY_ID", slug)
                intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                intent.putExtra("origin", "home")
                if (intent.resolveActivity(it) != null) {
                    startActivity(intent)
                }
            }
        }
    }

    private fun callOrderDetailsScreen(orderId: String?) {
        // Runs in lifecycleScope, so the work is cancelled if the screen is destroyed first. A
        // null order id or a null intent from the navigator starts nothing.
        lifecycleScope.launch {
            orderId?.also {
                val intent = orderLauncher.orderIntent(this@NotificationsFragment, OrderToLaunch(it))
                intent?.also {
                    it.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                    startActivity(it)
                }
            }

        }
    }

    private fun handleStatus(status: Int) {
        // Only two status codes have an effect: 4 stops the pull-to-refresh spinner and 5 swaps in
        // the empty view. Any other value is ignored.
        when (status) {
            4 -> {
                _binding.refreshLayout.isRefreshing = false
            }
            5 -> {
                showEmptyView()
            }
        }
    }

    private fun setupRecyclerView() {
        _binding.recyclerView.adapter = adapter
        _binding.recyclerView.layoutManager = layoutManager

        _binding.recyclerView.setHasFixedSize(true)

        // Asks for more once the last visible item is within the final four; with 20 items,
        // position 16 or later triggers it. Runs on every scroll-state change; the view model
        // ignores a request while a page is loading.
        _binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val lastDisplayedPost = layoutManager.findLastVisibleItemPosition()
                if (lastDisplayedPost >= recyclerView.adapter?.itemCount?.minus(4)!!) {
                    viewModel.loadMoreNotifications()
                }
            }
        })

        _binding.refreshLayout
                .setColorSchemeColors(ContextCompat.getColor(this, ColorIds.refreshIndicator))
        // A pulled refresh comes back as NotificationsRefreshed, which renderViewState passes to
        // appendNotifications.
        _binding.refreshLayout
                .setOnRefreshListener { viewModel.refreshNotifications() }
    }

    private fun setupActionBar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
    }

    private fun markAsRead(notification: Notification) {
        // Matches by equality and takes the last match. If nothing matches, no flag changes but
        // the whole list is still redrawn.
        adapter.notifications.lastOrNull { it == notification }?.hasShowed = true
        adapter.notifyDataSetChanged()
    }

    override fun onNotificationClick(notification: Notification) {
        // Opens nothing directly; the dialog appears only when the view model answers with
        // NotificationSelected.
        viewModel.selectNotification(notification)
    }

    private fun observeViewModel(viewModel: NotificationsViewModel) {
        viewModel.state.observe(this) { viewState ->
            renderViewState(viewState)
        }
    }

    private fun showEmptyView() {
        val layout = EmptyView(this)
        layout.setImage(DrawableIds.notificationsEmpty)
        layout.setTitle(StringIds.notificationsEmptyTitle)
        layout.setText(StringIds.notificationsEmptyText)
        // Replaces the entire content view, toolbar and list included. _binding still points at
        // the old views, which are now off screen.
        setContentView(layout)
    }


    private fun showNotifications(notifications: List<Notification>) {
        // Full loads pass false and refreshes pass true; the adapter decides what the flag does to
        // its list.
        adapter.updateNotifications(notifications, false)
    }

    private fun showNotificationDetailsDialog(
        notification: Notification,
        showHandleButton: Boolean
    ) {
        val textView = TextView(this)
        textView.text = notification.buildText()
        textView.applyFormatting(1)

        // A null title becomes an empty string, and the notification's type is passed as the
        // request code. The positive button only marks the row as read.
        currentDialog = showAlertDialog(
            title = notification.title ?: "",
            requestCode = notification.type,
            positiveButton = StringIds.notificationDialogButton,
            customView = textView,
            positiveAction = {
                markAsRead(notification)
            },
        )

        if (showHandleButton) {
            // Unlike the positive button, the neutral button first forwards the notification to
            // the view model and then marks it as read.
            currentDialog?.setButton(
                DialogInterface.BUTTON_NEUTRAL,
                getString(StringIds.notificationHandleButton)
            ) { _, _ ->
                viewModel.onNotificationClicked(notification)
                markAsRead(notification)
            }
        }
    }

    private fun appendNotifications(notifications: List<Notification>) {
        adapter.updateNotifications(notifications, true)
    }

    private fun renderViewState(viewState: NotificationsViewModel.UiState) {
        // Each UiState maps to exactly one handler. Both navigation states come from the view
        // model, not from a direct tap.
        when (viewState) {
            is NotificationsViewModel.UiState.NotificationsLoaded -> showNotifications(viewState.notifications)
            is NotificationsViewModel.UiState.StatusChanged -> handleStatus(viewState.status)
            is NotificationsViewModel.UiState.NotificationSelected -> showNotificationDetailsDialog(viewState.notification, viewState.showHandleButton)
            is NotificationsViewModel.UiState.NotificationsRefreshed -> appendNotifications(viewState.notifications)
            is NotificationsViewModel.UiState.NavigateToSlug -> openCompany(viewState.slug)
            is NotificationsViewModel.UiState.NavigateToOrder -> callOrderDetailsScreen(viewState.orderId)
        }
    }
}
