/*
 * inflate reads LayoutIds.activitySuggestions, and bind checks four required children in a fixed
 * order: appBar, swipeRefresh, recyclerView and loadingView. appBar is wrapped in a HeaderBinding.
 * The first absent child in that order is the one reported, so if both recyclerView and
 * loadingView are missing, the message names recyclerView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.legacy.LayoutIds;
import app.legacy.ViewIds;

/**
 * Binding for the activity_suggestions layout: its root and appBar, swipeRefresh, recyclerView, loadingView.
 */
public final class ActivitySuggestionsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final HeaderBinding appBar;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ProgressBar loadingView;

    /**
     * This constructor is private, so instances come only from bind, with every view already
     * found.
     */
    private ActivitySuggestionsBinding(@NonNull CoordinatorLayout rootView, @NonNull HeaderBinding appBar, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView, @NonNull ProgressBar loadingView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySuggestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When attachToParent is true, parent must be non-null for addView. Either way, the
        // binding wraps the inflated root, not the parent.
        View root = inflater.inflate(LayoutIds.activitySuggestions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySuggestionsBinding bind(@NonNull View rootView) {
        // Past this block, id names the view that was not found.
        int id;
        // id is set before each lookup, so whichever lookup fails leaves its own id behind for the
        // message below.
        missingId: {
            id = ViewIds.appBar;
            View appBarView = ViewBindings.findChildViewById(rootView, id);
            if (appBarView == null) {
                break missingId;
            }
            // appBar is found as a plain View and then handed to HeaderBinding.bind, so its header
            // views are reached through that nested binding.
            HeaderBinding appBar = HeaderBinding.bind(appBarView);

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

            id = ViewIds.loadingView;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // This return is reached only when all four views exist, and the root is cast to
            // CoordinatorLayout.
            return new ActivitySuggestionsBinding((CoordinatorLayout) rootView, appBar, swipeRefresh, recyclerView, loadingView);
        }
        // Turns the id of the failing lookup into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
