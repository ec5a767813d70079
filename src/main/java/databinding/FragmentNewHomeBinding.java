/*
 * Gives typed access to every view the new home fragment layout exposes. These include the
 * collapsing app bar with location and delivery texts, and the refreshable content with banners,
 * highlights, Compose hosts, company lists and filter controls. They also include a loading view,
 * an error panel and two holder views. Inflation goes through bind, which looks each view up by id
 * in one fixed sequence; the coupon banner is the one included layout, so its found view is passed
 * to CouponBannerBinding.bind and the nested binding is stored instead of the raw view. The
 * binding is created only after all lookups succeed, so no field is ever null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import br.com.jalvirel.gastro.modules.bridge.checkout.CartShortcutButtonHolder;
import br.com.jalvirel.gastro.modules.bridge.home.actionbutton.FloatingActionButtonHolder;
import br.com.jalvirel.gastro.modules.highlights.permanent.list.HighlightBadgeList;
import br.com.jalvirel.gastro.modules.highlights.seasonal.list.HighlightBannerList;
import br.com.jalvirel.gastro.modules.home.components.FiltersButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.Chip;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.legacy.LayoutIds;
import app.legacy.ViewIds;

/**
 * Binding for the fragment_new_home layout: its root and appBar, collapsingToolbar, toolbarBackground, txtLocation, txtDeliveryForm, swipeRefresh, contentContainer, infoBanner, couponBanner, highlightsContainer, highlightBadges, highlightBanners, briveVelView, mgmFrame, companyTypesContainer, rvCompanyTypes, lastCompaniesContainer, rvLastCompanies, btnFilters, btnOpenFilters, btnClearFilters, chipOnlinePayment, rvCompanies, mainScreenLink, loadingView, scrollError, imgError, txtErrorTitle, txtErrorMessage, btnErrorAction, cartShortcut, floatingActionButton.
 */
public final class FragmentNewHomeBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it as a CoordinatorLayout rather
     * than a plain View.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * Declared as a plain View, so whatever widget carries this id is accepted without a type
     * check.
     */
    @NonNull
    public final View toolbarBackground;

    @NonNull
    public final TextView txtLocation;

    @NonNull
    public final TextView txtDeliveryForm;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * contentContainer and infoBanner are stored as plain LinearLayouts, unlike couponBanner,
     * whose found view is wrapped in a binding.
     */
    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final LinearLayout infoBanner;

    /**
     * Holds a nested binding, not a view: the banner's title and amount texts are reached through
     * it, and its getRoot returns the banner's LinearLayout.
     */
    @NonNull
    public final CouponBannerBinding couponBanner;

    @NonNull
    public final LinearLayout highlightsContainer;

    @NonNull
    public final HighlightBadgeList highlightBadges;

    @NonNull
    public final HighlightBannerList highlightBanners;

    /**
     * Like mgmFrame and loadingView, this is a ComposeView host; bind only locates it and sets no
     * content.
     */
    @NonNull
    public final ComposeView briveVelView;

    @NonNull
    public final ComposeView mgmFrame;

    @NonNull
    public final LinearLayout companyTypesContainer;

    @NonNull
    public final RecyclerView rvCompanyTypes;

    @NonNull
    public final LinearLayout lastCompaniesContainer;

    @NonNull
    public final RecyclerView rvLastCompanies;

    @NonNull
    public final FiltersButton btnFilters;

    @NonNull
    public final Button btnOpenFilters;

    @NonNull
    public final Button btnClearFilters;

    @NonNull
    public final Chip chipOnlinePayment;

    @NonNull
    public final RecyclerView rvCompanies;

    @NonNull
    public final TextView mainScreenLink;

    @NonNull
    public final ComposeView loadingView;

    @NonNull
    public final NestedScrollView scrollError;

    @NonNull
    public final ImageView imgError;

    @NonNull
    public final TextView txtErrorTitle;

    @NonNull
    public final TextView txtErrorMessage;

    @NonNull
    public final Button btnErrorAction;

    @NonNull
    public final CartShortcutButtonHolder cartShortcut;

    @NonNull
    public final FloatingActionButtonHolder floatingActionButton;

    /**
     * Receives every view already resolved by bind; because the constructor is private, bind is
     * the only way in, and bind passes only non-null arguments.
     */
    private FragmentNewHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull View toolbarBackground, @NonNull TextView txtLocation, @NonNull TextView txtDeliveryForm, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull LinearLayout contentContainer, @NonNull LinearLayout infoBanner, @NonNull CouponBannerBinding couponBanner, @NonNull LinearLayout highlightsContainer, @NonNull HighlightBadgeList highlightBadges, @NonNull HighlightBannerList highlightBanners, @NonNull ComposeView briveVelView, @NonNull ComposeView mgmFrame, @NonNull LinearLayout companyTypesContainer, @NonNull RecyclerView rvCompanyTypes, @NonNull LinearLayout lastCompaniesContainer, @NonNull RecyclerView rvLastCompanies, @NonNull FiltersButton btnFilters, @NonNull Button btnOpenFilters, @NonNull Button btnClearFilters, @NonNull Chip chipOnlinePayment, @NonNull RecyclerView rvCompanies, @NonNull TextView mainScreenLink, @NonNull ComposeView loadingView, @NonNull NestedScrollView scrollError, @NonNull ImageView imgError, @NonNull TextView txtErrorTitle, @NonNull TextView txtErrorMessage, @NonNull Button btnErrorAction, @NonNull CartShortcutButtonHolder cartShortcut, @NonNull FloatingActionButtonHolder floatingActionButton) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.toolbarBackground = toolbarBackground;
        this.txtLocation = txtLocation;
        this.txtDeliveryForm = txtDeliveryForm;
        this.swipeRefresh = swipeRefresh;
        this.contentContainer = contentContainer;
        this.infoBanner = infoBanner;
        this.couponBanner = couponBanner;
        this.highlightsContainer = highlightsContainer;
        this.highlightBadges = highlightBadges;
        this.highlightBanners = highlightBanners;
        this.briveVelView = briveVelView;
        this.mgmFrame = mgmFrame;
        this.companyTypesContainer = companyTypesContainer;
        this.rvCompanyTypes = rvCompanyTypes;
        this.lastCompaniesContainer = lastCompaniesContainer;
        this.rvLastCompanies = rvLastCompanies;
        this.btnFilters = btnFilters;
        this.btnOpenFilters = btnOpenFilters;
        this.btnClearFilters = btnClearFilters;
        this.chipOnlinePayment = chipOnlinePayment;
        this.rvCompanies = rvCompanies;
        this.mainScreenLink = mainScreenLink;
        this.loadingView = loadingView;
        this.scrollError = scrollError;
        this.imgError = imgError;
        this.txtErrorTitle = txtErrorTitle;
        this.txtErrorMessage = txtErrorMessage;
        this.btnErrorAction = btnErrorAction;
        this.cartShortcut = cartShortcut;
        this.floatingActionButton = floatingActionButton;
    }

    /**
     * Returns the same CoordinatorLayout that was cast in bind, typed narrower than ViewBinding
     * requires.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root takes no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent supplies layout params to the inflated root but the root is not attached here;
        // attaching happens next only when attachToParent is true, which then needs a non-null
        // parent.
        View root = inflater.inflate(LayoutIds.fragmentNewHome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflate path ends here, so a layout missing any required view fails at inflation
        // rather than at first use.
        return bind(root);
    }

    @NonNull
    public static FragmentNewHomeBinding bind(@NonNull View rootView) {
        // Past this block, id names the view that was not found.
        int id;
        // bind only finds views: it sets no text, listeners or visibility on any of them.
        missingId: {
            // Lookups run top to bottom, and the first missing view ends the search, so a layout
            // missing several views reports only the earliest in this list.
            id = ViewIds.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = ViewIds.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = ViewIds.toolbarBackground;
            View toolbarBackground = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBackground == null) {
                break missingId;
            }

            id = ViewIds.txtLocation;
            TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
            if (txtLocation == null) {
                break missingId;
            }

            id = ViewIds.txtDeliveryForm;
            TextView txtDeliveryForm = ViewBindings.findChildViewById(rootView, id);
            if (txtDeliveryForm == null) {
                break missingId;
            }

            id = ViewIds.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = ViewIds.contentContainer;
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = ViewIds.infoBanner;
            LinearLayout infoBanner = ViewBindings.findChildViewById(rootView, id);
            if (infoBanner == null) {
                break missingId;
            }

            id = ViewIds.couponBanner;
            // Kept as a plain View because it is not stored directly; it only feeds the nested
            // binding.
            View couponBannerView = ViewBindings.findChildViewById(rootView, id);
            if (couponBannerView == null) {
                break missingId;
            }
            // Delegates to CouponBannerBinding.bind, which casts this view to LinearLayout and
            // looks up its title and amount; if either is missing, that call throws its own
            // exception naming the inner view, without passing through the handler below.
            CouponBannerBinding couponBanner = CouponBannerBinding.bind(couponBannerView);

            // Lookups resume on the outer root after the nested binding is built; id is reassigned
            // before each search, so a failure report always names the view searched last.
            id = ViewIds.highlightsContainer;
            LinearLayout highlightsContainer = ViewBindings.findChildViewById(rootView, id);
            if (highlightsContainer == null) {
                break missingId;
            }

            id = ViewIds.highlightBadges;
            // A view with this id that is not a HighlightBadgeList fails the assignment with
            // ClassCastException, not with the missing-view exception.
            HighlightBadgeList highlightBadges = ViewBindings.findChildViewById(rootView, id);
            if (highlightBadges == null) {
                break missingId;
            }

            id = ViewIds.highlightBanners;
            HighlightBannerList highlightBanners = ViewBindings.findChildViewById(rootView, id);
            if (highlightBanners == null) {
                break missingId;
            }

            id = ViewIds.briveVelView;
            ComposeView briveVelView = ViewBindings.findChildViewById(rootView, id);
            if (briveVelView == null) {
                break missingId;
            }

            id = ViewIds.mgmFrame;
            ComposeView mgmFrame = ViewBindings.findChildViewById(rootView, id);
            if (mgmFrame == null) {
                break missingId;
            }

            id = ViewIds.companyTypesContainer;
            LinearLayout companyTypesContainer = ViewBindings.findChildViewById(rootView, id);
            if (companyTypesContainer == null) {
                break missingId;
            }

            id = ViewIds.rvCompanyTypes;
            RecyclerView rvCompanyTypes = ViewBindings.findChildViewById(rootView, id);
            if (rvCompanyTypes == null) {
                break missingId;
            }

            id = ViewIds.lastCompaniesContainer;
            LinearLayout lastCompaniesContainer = ViewBindings.findChildViewById(rootView, id);
            if (lastCompaniesContainer == null) {
                break missingId;
            }

            id = ViewIds.rvLastCompanies;
            RecyclerView rvLastCompanies = ViewBindings.findChildViewById(rootView, id);
            if (rvLastCompanies == null) {
                break missingId;
            }

            // btnFilters must be the app's FiltersButton class, while the two buttons found after
            // it are checked only as Button.
            id = ViewIds.btnFilters;
            FiltersButton btnFilters = ViewBindings.findChildViewById(rootView, id);
            if (btnFilters == null) {
                break missingId;
            }

            id = ViewIds.btnOpenFilters;
            Button btnOpenFilters = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenFilters == null) {
                break missingId;
            }

            id = ViewIds.btnClearFilters;
            Button btnClearFilters = ViewBindings.findChildViewById(rootView, id);
            if (btnClearFilters == null) {
                break missingId;
            }

            id = ViewIds.chipOnlinePayment;
            Chip chipOnlinePayment = ViewBindings.findChildViewById(rootView, id);
            if (chipOnlinePayment == null) {
                break missingId;
            }

            // rvCompanies is the third RecyclerView found, after rvCompanyTypes and
            // rvLastCompanies; each is found by its own id, so their positions in the layout do
            // not affect which field gets which list.
            id = ViewIds.rvCompanies;
            RecyclerView rvCompanies = ViewBindings.findChildViewById(rootView, id);
            if (rvCompanies == null) {
                break missingId;
            }

            id = ViewIds.mainScreenLink;
            TextView mainScreenLink = ViewBindings.findChildViewById(rootView, id);
            if (mainScreenLink == null) {
                break missingId;
            }

            // loadingView is looked up after the content views and before the error panel, so it
            // is reported missing only when everything before it exists.
            id = ViewIds.loadingView;
            ComposeView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // The error panel views are required just like the content views, so the layout must
            // contain both sets for bind to succeed.
            id = ViewIds.scrollError;
            NestedScrollView scrollError = ViewBindings.findChildViewById(rootView, id);
            if (scrollError == null) {
                break missingId;
            }

            id = ViewIds.imgError;
            ImageView imgError = ViewBindings.findChildViewById(rootView, id);
            if (imgError == null) {
                break missingId;
            }

            id = ViewIds.txtErrorTitle;
            TextView txtErrorTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtErrorTitle == null) {
                break missingId;
            }

            id = ViewIds.txtErrorMessage;
            TextView txtErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtErrorMessage == null) {
                break missingId;
            }

            id = ViewIds.btnErrorAction;
            Button btnErrorAction = ViewBindings.findChildViewById(rootView, id);
            if (btnErrorAction == null) {
                break missingId;
            }

            // The last two lookups need the app's holder classes; reaching the constructor below
            // means all thirty-two child views were found.
            id = ViewIds.cartShortcut;
            CartShortcutButtonHolder cartShortcut = ViewBindings.findChildViewById(rootView, id);
            if (cartShortcut == null) {
                break missingId;
            }

            // This is the last lookup, so if it fails id names floatingActionButton even though
            // every other view was found.
            id = ViewIds.floatingActionButton;
            FloatingActionButtonHolder floatingActionButton = ViewBindings.findChildViewById(rootView, id);
            if (floatingActionButton == null) {
                break missingId;
            }

            // The root must be a CoordinatorLayout for this cast; the arguments follow the
            // constructor's order, which matches the field order.
            return new FragmentNewHomeBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar, toolbarBackground, txtLocation, txtDeliveryForm, swipeRefresh, contentContainer, infoBanner, couponBanner, highlightsContainer, highlightBadges, highlightBanners, briveVelView, mgmFrame, companyTypesContainer, rvCompanyTypes, lastCompaniesContainer, rvLastCompanies, btnFilters, btnOpenFilters, btnClearFilters, chipOnlinePayment, rvCompanies, mainScreenLink, loadingView, scrollError, imgError, txtErrorTitle, txtErrorMessage, btnErrorAction, cartShortcut, floatingActionButton);
        }
        // Reached only after a break. getResourceName turns the numeric id into a readable name,
        // so, for example, a layout without txtErrorTitle yields a message ending in that view's
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
