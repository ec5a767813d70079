/*
 * Binds the new orders screen: a CoordinatorLayout root with a nested header binding, an image
 * button, a swipe refresh layout, a recycler view and a linear layout. Both inflate methods end in
 * bind, which looks up the five views in a fixed order and stops at the first one missing. The
 * header is found as a plain view and then handed to the imported HeaderBinding's bind, so that
 * nested bind runs before the remaining lookups here.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.ui.binding.HeaderBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.legacy.LayoutIds;
import app.legacy.ViewIds;

/**
 * Binding for the new_orders layout: its root and toolbarBinding, menuButton, swipeRefresh, recyclerView, emptyState.
 */
public final class NewOrdersBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final HeaderBinding toolbarBinding;

    @NonNull
    public final ImageButton menuButton;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout emptyState;

    private NewOrdersBinding(@NonNull CoordinatorLayout rootView, @NonNull HeaderBinding toolbarBinding, @NonNull ImageButton menuButton, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView, @NonNull LinearLayout emptyState) {
        this.rootView = rootView;
        this.toolbarBinding = toolbarBinding;
        this.menuButton = menuButton;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.emptyState = emptyState;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewOrdersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets parent but attach false, so the new root only takes parent's layout
        // params; adding it to parent happens on the next lines, and attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(LayoutIds.newOrders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewOrdersBinding bind(@NonNull View rootView) {
        // Past this block, id names the view that was not found.
        int id;
        missingId: {
            id = ViewIds.toolbarBinding;
            View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBindingView == null) {
                break missingId;
            }
            // Whatever the nested bind throws passes straight out of this method, since only the
            // null checks here reach the shared message below.
            HeaderBinding toolbarBinding = HeaderBinding.bind(toolbarBindingView);

            id = ViewIds.menuButton;
            ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }

            id = ViewIds.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = ViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.emptyState;
            LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when bind is given a view that is not a
            // CoordinatorLayout, even after all five lookups have succeeded.
            return new NewOrdersBinding((CoordinatorLayout) rootView, toolbarBinding, menuButton, swipeRefresh, recyclerView, emptyState);
        }
        // Example: if swipeRefresh is absent, the block is left with id set to
        // ViewIds.swipeRefresh, so the message names that view even when recyclerView and
        // emptyState are absent too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
