/*
 * Binds the company_screen layout to typed fields: an app bar, a container, a list, tabs, a
 * company header, an included header section, an empty-state view and a cart shortcut. inflate
 * creates the tree from LayoutIds.company_screen and passes its root to bind. bind resolves eight
 * children in a fixed order and stops at the first one that is absent. The included header is not
 * kept as a raw view: bind wraps it in its own IncludedHeaderBinding, so this binding nests
 * another. Construction goes only through bind, which fills every field before returning.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.legacy.LayoutIds;
import app.legacy.ViewIds;

import br.com.jalvirel.gastro.modules.bridge.checkout.CartShortcutButtonHolder;
import br.com.jalvirel.gastro.modules.company.customViews.CompanyHeaderCustomView;
import br.com.jalvirel.gastro.utils.views.EmptyView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class CompanyScreenBinding implements ViewBinding {
    /**
     * Private; getRoot returns it with the narrower ConstraintLayout type, so callers can use
     * layout-specific methods without casting.
     */
    private final ConstraintLayout root;

    public final AppBarLayout appBar;

    public final LinearLayout container;

    public final RecyclerView list;

    public final TabLayout tabs;

    public final CompanyHeaderCustomView companyHeader;

    public final IncludedHeaderBinding headerBinding;

    public final EmptyView emptyView;

    public final CartShortcutButtonHolder cartShortcut;

    private CompanyScreenBinding(ConstraintLayout root, AppBarLayout appBar, LinearLayout container,
                                 RecyclerView list, TabLayout tabs,
                                 CompanyHeaderCustomView companyHeader, IncludedHeaderBinding headerBinding,
                                 EmptyView emptyView, CartShortcutButtonHolder cartShortcut) {
        this.root = root;
        this.appBar = appBar;
        this.container = container;
        this.list = list;
        this.tabs = tabs;
        this.companyHeader = companyHeader;
        this.headerBinding = headerBinding;
        this.emptyView = emptyView;
        this.cartShortcut = cartShortcut;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static CompanyScreenBinding inflate(LayoutInflater inflater,
                                               ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params and never attaches; the explicit addView
        // below is the single attach point, and it throws on a null parent when attachToParent is
        // true.
        View root = inflater.inflate(LayoutIds.company_screen, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CompanyScreenBinding bind(View rootView) {
        // Reassigned before each search, so after a break it names exactly the child that came
        // back null. For example, if the app bar and container are present but company_screen_list
        // is absent, the third check breaks and the exception reports company_screen_list.
        int id;
        // A missing child breaks out of the block so its resource name can be reported.
        missingId: {
            id = ViewIds.company_app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, ViewIds.company_app_bar);
            if (appBar == null) {
                break missingId;
            }

            id = ViewIds.company_container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, ViewIds.company_container);
            if (container == null) {
                break missingId;
            }

            id = ViewIds.company_screen_list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, ViewIds.company_screen_list);
            if (list == null) {
                break missingId;
            }

            id = ViewIds.company_tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, ViewIds.company_tabs);
            if (tabs == null) {
                break missingId;
            }

            id = ViewIds.company_header;
            CompanyHeaderCustomView companyHeader = ViewBindings.findChildViewById(rootView, ViewIds.company_header);
            if (companyHeader == null) {
                break missingId;
            }

            id = ViewIds.included_header;
            // Fetched as a plain View because only its presence is checked here; its own children
            // are resolved by IncludedHeaderBinding.bind on the next line.
            View headerBinding = ViewBindings.findChildViewById(rootView, ViewIds.included_header);
            if (headerBinding == null) {
                break missingId;
            }
            // This call sits outside the null checks, so anything it throws reaches the caller
            // unchanged instead of producing the missing-view message built below.
            IncludedHeaderBinding binding_headerBinding = IncludedHeaderBinding.bind(headerBinding);

            id = ViewIds.empty_view;
            EmptyView emptyView = ViewBindings.findChildViewById(rootView, ViewIds.empty_view);
            if (emptyView == null) {
                break missingId;
            }

            id = ViewIds.cart_shortcut;
            CartShortcutButtonHolder cartShortcut = ViewBindings.findChildViewById(rootView, ViewIds.cart_shortcut);
            if (cartShortcut == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed; the cast to ConstraintLayout happens
            // last, so a wrongly typed root throws a ClassCastException here.
            return new CompanyScreenBinding((ConstraintLayout) rootView, appBar, container, list, tabs,
                    companyHeader, binding_headerBinding, emptyView, cartShortcut);
        }
        // getResourceName returns the package:type/entry form, so the message shows a readable
        // name instead of the raw integer ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
