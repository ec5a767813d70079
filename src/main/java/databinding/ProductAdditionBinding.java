/*
 * Binds a product layout with a CoordinatorLayout root: a nested header binding plus an image
 * view, several text views, linear layouts, a recycler view, an edit text, two image buttons and a
 * button. Both inflate methods hand the root to bind, which checks seventeen views in a fixed
 * order and stops at the first one missing. The constructor only stores what bind found, so after
 * a successful bind every public field is set once and is non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.HeaderBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.legacy.LayoutIds;
import app.legacy.ViewIds;

/**
 * Binding for the product_addition layout: its root and includeToolbar, imgProduct, tvProductName, tvDescription, tvRegularPrice, layoutPromoPrice, tvOriginalPrice, tvPromoPrice, tvSingleSizeHint, rvSizes, additionalsContainer, layoutObservation, edtObs, btnDecrement, tvQuantity, btnIncrement, btnAddCart.
 */
public final class ProductAdditionBinding implements ViewBinding {
    /**
     * Private root; getRoot returns it typed as CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Binding of the header found under the includeToolbar id, built by the imported HeaderBinding
     * rather than held as a single view.
     */
    @NonNull
    public final HeaderBinding includeToolbar;

    @NonNull
    public final ImageView imgProduct;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvRegularPrice;

    @NonNull
    public final LinearLayout layoutPromoPrice;

    @NonNull
    public final TextView tvOriginalPrice;

    @NonNull
    public final TextView tvPromoPrice;

    @NonNull
    public final TextView tvSingleSizeHint;

    @NonNull
    public final RecyclerView rvSizes;

    @NonNull
    public final LinearLayout additionalsContainer;

    @NonNull
    public final LinearLayout layoutObservation;

    @NonNull
    public final EditText edtObs;

    @NonNull
    public final ImageButton btnDecrement;

    @NonNull
    public final TextView tvQuantity;

    @NonNull
    public final ImageButton btnIncrement;

    @NonNull
    public final Button btnAddCart;

    /**
     * Arguments follow the lookup order in bind; swapping two of the same type, such as two
     * TextViews, would still compile and bind the wrong views without any error.
     */
    private ProductAdditionBinding(@NonNull CoordinatorLayout rootView, @NonNull HeaderBinding includeToolbar, @NonNull ImageView imgProduct, @NonNull TextView tvProductName, @NonNull TextView tvDescription, @NonNull TextView tvRegularPrice, @NonNull LinearLayout layoutPromoPrice, @NonNull TextView tvOriginalPrice, @NonNull TextView tvPromoPrice, @NonNull TextView tvSingleSizeHint, @NonNull RecyclerView rvSizes, @NonNull LinearLayout additionalsContainer, @NonNull LinearLayout layoutObservation, @NonNull EditText edtObs, @NonNull ImageButton btnDecrement, @NonNull TextView tvQuantity, @NonNull ImageButton btnIncrement, @NonNull Button btnAddCart) {
        this.rootView = rootView;
        this.includeToolbar = includeToolbar;
        this.imgProduct = imgProduct;
        this.tvProductName = tvProductName;
        this.tvDescription = tvDescription;
        this.tvRegularPrice = tvRegularPrice;
        this.layoutPromoPrice = layoutPromoPrice;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPromoPrice = tvPromoPrice;
        this.tvSingleSizeHint = tvSingleSizeHint;
        this.rvSizes = rvSizes;
        this.additionalsContainer = additionalsContainer;
        this.layoutObservation = layoutObservation;
        this.edtObs = edtObs;
        this.btnDecrement = btnDecrement;
        this.tvQuantity = tvQuantity;
        this.btnIncrement = btnIncrement;
        this.btnAddCart = btnAddCart;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductAdditionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the caller adds getRoot() to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductAdditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent is given to the inflater with attach false, so the root gets layout params from
        // it without being added; the flag decides below whether addView runs, which needs a
        // non-null parent.
        View root = inflater.inflate(LayoutIds.productAddition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductAdditionBinding bind(@NonNull View rootView) {
        // Past this block, id names the view that was not found.
        int id;
        missingId: {
            id = ViewIds.includeToolbar;
            // The included header is fetched as a plain View because its inner views are looked up
            // by its own binding class, not by this one.
            View includeToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbarView == null) {
                break missingId;
            }
            // Anything the nested bind throws leaves this method directly, not through the message
            // built after the block.
            HeaderBinding includeToolbar = HeaderBinding.bind(includeToolbarView);

            id = ViewIds.imgProduct;
            ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
            if (imgProduct == null) {
                break missingId;
            }

            id = ViewIds.tvProductName;
            TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            id = ViewIds.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = ViewIds.tvRegularPrice;
            TextView tvRegularPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvRegularPrice == null) {
                break missingId;
            }

            // The promo price views are required like the rest; hiding them at run time does not
            // affect the lookup, but removing them from the layout makes bind throw.
            id = ViewIds.layoutPromoPrice;
            LinearLayout layoutPromoPrice = ViewBindings.findChildViewById(rootView, id);
            if (layoutPromoPrice == null) {
                break missingId;
            }

            id = ViewIds.tvOriginalPrice;
            TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginalPrice == null) {
                break missingId;
            }

            id = ViewIds.tvPromoPrice;
            TextView tvPromoPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPromoPrice == null) {
                break missingId;
            }

            id = ViewIds.tvSingleSizeHint;
            TextView tvSingleSizeHint = ViewBindings.findChildViewById(rootView, id);
            if (tvSingleSizeHint == null) {
                break missingId;
            }

            // rvSizes is only found here; bind sets no adapter or layout manager on it.
            id = ViewIds.rvSizes;
            RecyclerView rvSizes = ViewBindings.findChildViewById(rootView, id);
            if (rvSizes == null) {
                break missingId;
            }

            id = ViewIds.additionalsContainer;
            LinearLayout additionalsContainer = ViewBindings.findChildViewById(rootView, id);
            if (additionalsContainer == null) {
                break missingId;
            }

            id = ViewIds.layoutObservation;
            LinearLayout layoutObservation = ViewBindings.findChildViewById(rootView, id);
            if (layoutObservation == null) {
                break missingId;
            }

            // Lookups go on in field order, so the message names only the earliest missing id in
            // this sequence, never every missing one.
            id = ViewIds.edtObs;
            EditText edtObs = ViewBindings.findChildViewById(rootView, id);
            if (edtObs == null) {
                break missingId;
            }

            id = ViewIds.btnDecrement;
            ImageButton btnDecrement = ViewBindings.findChildViewById(rootView, id);
            if (btnDecrement == null) {
                break missingId;
            }

            id = ViewIds.tvQuantity;
            TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvQuantity == null) {
                break missingId;
            }

            id = ViewIds.btnIncrement;
            ImageButton btnIncrement = ViewBindings.findChildViewById(rootView, id);
            if (btnIncrement == null) {
                break missingId;
            }

            // Last lookup: once btnAddCart is found, every local is non-null and the constructor
            // call below cannot receive a null.
            id = ViewIds.btnAddCart;
            Button btnAddCart = ViewBindings.findChildViewById(rootView, id);
            if (btnAddCart == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the given view is not a
            // CoordinatorLayout; nothing checks the root's type earlier.
            return new ProductAdditionBinding((CoordinatorLayout) rootView, includeToolbar, imgProduct, tvProductName, tvDescription, tvRegularPrice, layoutPromoPrice, tvOriginalPrice, tvPromoPrice, tvSingleSizeHint, rvSizes, additionalsContainer, layoutObservation, edtObs, btnDecrement, tvQuantity, btnIncrement, btnAddCart);
        }
        // Example: with tvPromoPrice missing, the block is left with id set to
        // ViewIds.tvPromoPrice, and getResourceName turns that into the full resource name placed
        // after the message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
