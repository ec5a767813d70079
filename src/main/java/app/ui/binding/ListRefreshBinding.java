/*
 * Binds a list screen with a ConstraintLayout root: a RecyclerView, a SwipeRefreshLayout, and
 * included header and footer layouts wrapped in HeaderBinding and FooterBinding. Both inflate
 * overloads create the layout from LayoutIds.listRefresh and pass its root to bind. bind checks
 * the list, header, footer and refresh layout in that order. The two includes use nested positive
 * ifs, and every failure leaves the labelled block with id set to the view that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.legacy.LayoutIds;
import app.legacy.ViewIds;

public final class ListRefreshBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView itemsList;

    /**
     * Built in bind from the view under ViewIds.headerInclude, the same id constant FormBinding
     * uses for its header.
     */
    public final HeaderBinding headerInclude;

    public final FooterBinding footerInclude;

    /**
     * Looked up by the shared ViewIds.refreshLayout constant, as in HighlightsBinding.
     */
    public final SwipeRefreshLayout refreshLayout;

    private ListRefreshBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView itemsList, @NonNull HeaderBinding headerInclude,
            @NonNull FooterBinding footerInclude, @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.itemsList = itemsList;
        this.headerInclude = headerInclude;
        this.footerInclude = footerInclude;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListRefreshBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind receives the layout root. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.listRefresh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListRefreshBinding bind(@NonNull View rootView) {
        // Past this block, id names the view that was not found.
        int id;
        missingId: {
            id = ViewIds.listItems;
            RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
            if (itemsList == null) {
                break missingId;
            }

            id = ViewIds.headerInclude;
            View includedHeader = ViewBindings.findChildViewById(rootView, id);
            // If the header view is absent, both nested ifs are skipped and control drops out of
            // the labelled block with id still equal to headerInclude, which the error below
            // reports.
            if (includedHeader != null) {
                // The header is bound before the footer is even looked up, so an exception from
                // HeaderBinding.bind comes ahead of any footer or refresh-layout failure.
                HeaderBinding binding_includedHeader = HeaderBinding.bind(includedHeader);
                id = ViewIds.listFooter;
                View includedFooter = ViewBindings.findChildViewById(rootView, id);
                // Likewise, a missing footer falls through with id set to listFooter.
                if (includedFooter != null) {
                    FooterBinding binding_includedFooter = FooterBinding.bind(includedFooter);
                    id = ViewIds.refreshLayout;
                    SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
                    if (refreshLayout == null) {
                        break missingId;
                    }

                    // The root cast runs only after all four children are resolved; a root that is
                    // not a ConstraintLayout throws ClassCastException here.
                    return new ListRefreshBinding((ConstraintLayout) rootView, itemsList,
                            binding_includedHeader, binding_includedFooter, refreshLayout);
                }
            }
        }
        // Reached by a break or by either skipped include branch; getResourceName throws
        // Resources.NotFoundException for an id without a name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
