/*
 * Gives typed access to the three required children of the company_list layout: a header view, an
 * empty-state view and a RecyclerView. inflate builds the view tree from LayoutIds.company_list
 * and hands its root to bind. bind looks each child up in a fixed order and either returns a
 * binding holding all of them or throws, naming the first one it could not find. Instances come
 * only from bind, so a caller holding one can rely on every view field being set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.legacy.LayoutIds;
import app.legacy.ViewIds;

import br.com.jalvirel.gastro.modules.company.customViews.CompanyHeaderCustomView;
import br.com.jalvirel.gastro.utils.views.EmptyView;

public final class CompanyListBinding implements ViewBinding {
    /**
     * Kept private and read through getRoot, whose return type is narrowed from View to
     * ConstraintLayout so callers need no cast.
     */
    private final ConstraintLayout root;

    public final CompanyHeaderCustomView header;

    public final EmptyView emptyView;

    public final RecyclerView list;

    private CompanyListBinding(ConstraintLayout root, CompanyHeaderCustomView header,
                               EmptyView emptyView, RecyclerView list) {
        this.root = root;
        this.header = header;
        this.emptyView = emptyView;
        this.list = list;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static CompanyListBinding inflate(LayoutInflater inflater,
                                             ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView below attaches the root at most once, while
        // parent can still supply layout params for it; if attachToParent is true and parent is
        // null, addView throws a NullPointerException.
        View root = inflater.inflate(LayoutIds.company_list, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CompanyListBinding bind(View rootView) {
        int id;
        // A missing child breaks out of the block so its resource name can be reported.
        missingId: {
            id = ViewIds.company_header;
            CompanyHeaderCustomView header = ViewBindings.findChildViewById(rootView, ViewIds.company_header);
            if (header == null) {
                break missingId;
            }

            id = ViewIds.empty_view;
            EmptyView emptyView = ViewBindings.findChildViewById(rootView, ViewIds.empty_view);
            if (emptyView == null) {
                break missingId;
            }

            id = ViewIds.company_list_recycler;
            RecyclerView list = ViewBindings.findChildViewById(rootView, ViewIds.company_list_recycler);
            if (list == null) {
                break missingId;
            }

            // The cast runs only after all three children are found, so a root of another type
            // fails here with a ClassCastException rather than the missing-view message.
            return new CompanyListBinding((ConstraintLayout) rootView, header, emptyView, list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
