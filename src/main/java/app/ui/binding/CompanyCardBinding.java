/*
 * Gives typed, final references to the sixteen child views of a company card plus its root, so
 * callers can fill the card without repeated lookups. Callers get an instance either from an
 * inflate method, which inflates the card layout and passes its root to bind, or from bind on a
 * root inflated elsewhere. bind searches for each child by id in a fixed order and builds the
 * object only if every view is found. Otherwise it throws, naming the first id it could not find.
 * Each reference is set once in the private constructor, so an instance stays tied to the view
 * tree it was bound from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.legacy.LayoutIds;
import app.legacy.ViewIds;

/**
 * Binding for the company_card layout: its root and contentView, companyIMG, companyNameTXT, categoryTXT, companyScoreTXT, cookingTimeTXT, distanceAndFeeTXT, deliveryFeeTXT, deliveryFeeView, freeDeliveryTXT, freeDeliveryView, minOrderTXT, containerCoupons, couponsCountTXT, badgesContainer, gpClosed.
 */
public final class CompanyCardBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
     * rather than plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentView;

    @NonNull
    public final ImageView companyIMG;

    @NonNull
    public final TextView companyNameTXT;

    @NonNull
    public final TextView categoryTXT;

    @NonNull
    public final TextView companyScoreTXT;

    @NonNull
    public final TextView cookingTimeTXT;

    @NonNull
    public final TextView distanceAndFeeTXT;

    @NonNull
    public final TextView deliveryFeeTXT;

    /**
     * Typed as plain View, so bind accepts any view class under this id; the TextView and layout
     * fields instead need that exact class or a subclass.
     */
    @NonNull
    public final View deliveryFeeView;

    @NonNull
    public final TextView freeDeliveryTXT;

    @NonNull
    public final View freeDeliveryView;

    @NonNull
    public final TextView minOrderTXT;

    @NonNull
    public final LinearLayout containerCoupons;

    @NonNull
    public final TextView couponsCountTXT;

    @NonNull
    public final LinearLayout badgesContainer;

    /**
     * A ConstraintLayout Group applies visibility changes to all the views it references at once;
     * bind requires it just like any visible child.
     */
    @NonNull
    public final Group gpClosed;

    /**
     * Private, so every instance comes from bind, which passes only views it has already checked
     * for null.
     */
    private CompanyCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentView, @NonNull ImageView companyIMG, @NonNull TextView companyNameTXT, @NonNull TextView categoryTXT, @NonNull TextView companyScoreTXT, @NonNull TextView cookingTimeTXT, @NonNull TextView distanceAndFeeTXT, @NonNull TextView deliveryFeeTXT, @NonNull View deliveryFeeView, @NonNull TextView freeDeliveryTXT, @NonNull View freeDeliveryView, @NonNull TextView minOrderTXT, @NonNull LinearLayout containerCoupons, @NonNull TextView couponsCountTXT, @NonNull LinearLayout badgesContainer, @NonNull Group gpClosed) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.companyIMG = companyIMG;
        this.companyNameTXT = companyNameTXT;
        this.categoryTXT = categoryTXT;
        this.companyScoreTXT = companyScoreTXT;
        this.cookingTimeTXT = cookingTimeTXT;
        this.distanceAndFeeTXT = distanceAndFeeTXT;
        this.deliveryFeeTXT = deliveryFeeTXT;
        this.deliveryFeeView = deliveryFeeView;
        this.freeDeliveryTXT = freeDeliveryTXT;
        this.freeDeliveryView = freeDeliveryView;
        this.minOrderTXT = minOrderTXT;
        this.containerCoupons = containerCoupons;
        this.couponsCountTXT = couponsCountTXT;
        this.badgesContainer = badgesContainer;
        this.gpClosed = gpClosed;
    }

    /**
     * Returns the same root that bind searched, so the child fields are always descendants of this
     * view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container until a caller
     * adds it somewhere; same as the three-argument form with null and false.
     */
    @NonNull
    public static CompanyCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because it is dereferenced on the
     * attach path.
     */
    @NonNull
    public static CompanyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false for attaching, even when attaching was requested: a non-null parent
        // still supplies matching layout params, and the call returns the card's own root rather
        // than parent, which is the view bind has to cast and search.
        View root = inflater.inflate(LayoutIds.companyCard, parent, false);
        if (attachToParent) {
            // Attaching here instead of inside inflate keeps root pointing at the card itself.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step sets id before searching, so a miss leaves the failing id in place when control
     * breaks out. Lookups stop at the first miss: if both minOrderTXT and gpClosed are absent, the
     * message names only minOrderTXT. A view found under an id but of another class fails with
     * ClassCastException on assignment, not with the missing-view message.
     */
    @NonNull
    public static CompanyCardBinding bind(@NonNull View rootView) {
        // Past this block, id names the view that was not found.
        int id;
        missingId: {
            id = ViewIds.contentView;
            ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = ViewIds.companyIMG;
            ImageView companyIMG = ViewBindings.findChildViewById(rootView, id);
            if (companyIMG == null) {
                break missingId;
            }

            id = ViewIds.companyNameTXT;
            TextView companyNameTXT = ViewBindings.findChildViewById(rootView, id);
            if (companyNameTXT == null) {
                break missingId;
            }

            id = ViewIds.categoryTXT;
            TextView categoryTXT = ViewBindings.findChildViewById(rootView, id);
            if (categoryTXT == null) {
                break missingId;
            }

            id = ViewIds.companyScoreTXT;
            TextView companyScoreTXT = ViewBindings.findChildViewById(rootView, id);
            if (companyScoreTXT == null) {
                break missingId;
            }

            id = ViewIds.cookingTimeTXT;
            TextView cookingTimeTXT = ViewBindings.findChildViewById(rootView, id);
            if (cookingTimeTXT == null) {
                break missingId;
            }

            id = ViewIds.distanceAndFeeTXT;
            TextView distanceAndFeeTXT = ViewBindings.findChildViewById(rootView, id);
            if (distanceAndFeeTXT == null) {
                break missingId;
            }

            id = ViewIds.deliveryFeeTXT;
            TextView deliveryFeeTXT = ViewBindings.findChildViewById(rootView, id);
            if (deliveryFeeTXT == null) {
                break missingId;
            }

            id = ViewIds.deliveryFeeView;
            View deliveryFeeView = ViewBindings.findChildViewById(rootView, id);
            if (deliveryFeeView == null) {
                break missingId;
            }

            id = ViewIds.freeDeliveryTXT;
            TextView freeDeliveryTXT = ViewBindings.findChildViewById(rootView, id);
            if (freeDeliveryTXT == null) {
                break missingId;
            }

            id = ViewIds.freeDeliveryView;
            View freeDeliveryView = ViewBindings.findChildViewById(rootView, id);
            if (freeDeliveryView == null) {
                break missingId;
            }

            id = ViewIds.minOrderTXT;
            TextView minOrderTXT = ViewBindings.findChildViewById(rootView, id);
            if (minOrderTXT == null) {
                break missingId;
            }

            id = ViewIds.containerCoupons;
            LinearLayout containerCoupons = ViewBindings.findChildViewById(rootView, id);
            if (containerCoupons == null) {
                break missingId;
            }

            id = ViewIds.couponsCountTXT;
            TextView couponsCountTXT = ViewBindings.findChildViewById(rootView, id);
            if (couponsCountTXT == null) {
                break missingId;
            }

            id = ViewIds.badgesContainer;
            LinearLayout badgesContainer = ViewBindings.findChildViewById(rootView, id);
            if (badgesContainer == null) {
                break missingId;
            }

            id = ViewIds.gpClosed;
            Group gpClosed = ViewBindings.findChildViewById(rootView, id);
            if (gpClosed == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeed; the root's type is not checked
            // beforehand, so this cast throws ClassCastException if rootView is not a
            // ConstraintLayout.
            return new CompanyCardBinding((ConstraintLayout) rootView, contentView, companyIMG, companyNameTXT, categoryTXT, companyScoreTXT, cookingTimeTXT, distanceAndFeeTXT, deliveryFeeTXT, deliveryFeeView, freeDeliveryTXT, freeDeliveryView, minOrderTXT, containerCoupons, couponsCountTXT, badgesContainer, gpClosed);
        }
        // Runs only after a break, since the success path returns inside the block;
        // getResourceName turns the int id into its full resource name so the message identifies
        // the view.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is ever returned: a single missing view fails the whole bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
