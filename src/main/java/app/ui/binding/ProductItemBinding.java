/*
 * Binds the product card layout: nine child views (the card, the image, the name, description and
 * price texts, the promo block with its old and promo prices, and a border view) plus the
 * ConstraintLayout root. Callers inflate through either inflate overload, and both end in bind.
 * bind checks each view by id in a fixed order and either builds the binding or throws with the
 * resource name of the first view it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.legacy.LayoutIds;
import app.legacy.ViewIds;

/**
 * Binding for the product_item layout: its root and productCard, productIMG, nameText, descriptionText, priceText, promoLayout, oldPriceText, promoPriceText, borderView.
 */
public final class ProductItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView productCard;

    @NonNull
    public final ImageView productIMG;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final LinearLayout promoLayout;

    @NonNull
    public final TextView oldPriceText;

    @NonNull
    public final TextView promoPriceText;

    @NonNull
    public final View borderView;

    /**
     * Private: only bind constructs it, after all nine lookups have returned non-null views.
     */
    private ProductItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView productCard, @NonNull ImageView productIMG, @NonNull TextView nameText, @NonNull TextView descriptionText, @NonNull TextView priceText, @NonNull LinearLayout promoLayout, @NonNull TextView oldPriceText, @NonNull TextView promoPriceText, @NonNull View borderView) {
        this.rootView = rootView;
        this.productCard = productCard;
        this.productIMG = productIMG;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.promoLayout = promoLayout;
        this.oldPriceText = oldPriceText;
        this.promoPriceText = promoPriceText;
        this.borderView = borderView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets parent but false, so parent only shapes the root's layout params.
        // Attaching is the next step's job and happens only when asked, and it needs a non-null
        // parent.
        View root = inflater.inflate(LayoutIds.productItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductItemBinding bind(@NonNull View rootView) {
        // Past this block, id names the view that was not found.
        int id;
        // Each check breaks out of this block with id left at the failed lookup, so the order
        // decides what is reported. If promoLayout and borderView are both absent, the exception
        // names promoLayout, checked sixth, not borderView, checked ninth.
        missingId: {
            id = ViewIds.productCard;
            CardView productCard = ViewBindings.findChildViewById(rootView, id);
            if (productCard == null) {
                break missingId;
            }

            id = ViewIds.productIMG;
            ImageView productIMG = ViewBindings.findChildViewById(rootView, id);
            if (productIMG == null) {
                break missingId;
            }

            id = ViewIds.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = ViewIds.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = ViewIds.priceText;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = ViewIds.promoLayout;
            // promoLayout is assigned as a LinearLayout, so a view of another class under that id
            // throws ClassCastException at this assignment.
            LinearLayout promoLayout = ViewBindings.findChildViewById(rootView, id);
            if (promoLayout == null) {
                break missingId;
            }

            id = ViewIds.oldPriceText;
            TextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
            if (oldPriceText == null) {
                break missingId;
            }

            id = ViewIds.promoPriceText;
            TextView promoPriceText = ViewBindings.findChildViewById(rootView, id);
            if (promoPriceText == null) {
                break missingId;
            }

            id = ViewIds.borderView;
            // borderView is typed as a plain View, so any view class under that id passes.
            View borderView = ViewBindings.findChildViewById(rootView, id);
            if (borderView == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
            return new ProductItemBinding((ConstraintLayout) rootView, productCard, productIMG, nameText, descriptionText, priceText, promoLayout, oldPriceText, promoPriceText, borderView);
        }
        // getResourceName turns the int id into its package:type/entry name, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
