/*
 * Gives typed, final references to the six child views of a coupon item, five texts and a button,
 * plus its ConstraintLayout root. The inflate methods inflate the item coupon layout and pass its
 * root to bind; bind also accepts a root inflated elsewhere. bind looks up each child by id in
 * declaration order and builds the object only when all six are found. Otherwise it throws, naming
 * the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.legacy.LayoutIds;
import app.legacy.ViewIds;

/**
 * Binding for the item_coupon layout: its root and txtDiscount, txtCode, txtConditions, txtRules, txtRulesDescription, buttonSeeCompanies.
 */
public final class ItemCouponBinding implements ViewBinding {
    /**
     * Private; getRoot returns it with its ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView txtDiscount;

    @NonNull
    public final TextView txtCode;

    @NonNull
    public final TextView txtConditions;

    @NonNull
    public final TextView txtRules;

    @NonNull
    public final TextView txtRulesDescription;

    @NonNull
    public final Button buttonSeeCompanies;

    /**
     * Private, called only by bind after all six lookups succeed.
     */
    private ItemCouponBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtDiscount, @NonNull TextView txtCode, @NonNull TextView txtConditions, @NonNull TextView txtRules, @NonNull TextView txtRulesDescription, @NonNull Button buttonSeeCompanies) {
        this.rootView = rootView;
        this.txtDiscount = txtDiscount;
        this.txtCode = txtCode;
        this.txtConditions = txtConditions;
        this.txtRules = txtRules;
        this.txtRulesDescription = txtRulesDescription;
        this.buttonSeeCompanies = buttonSeeCompanies;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to the three-argument form with no parent and no attaching.
     */
    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only when attachToParent is false, because the attach path calls
     * addView on it.
     */
    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach false makes inflate return the coupon's own root rather than parent, which bind
        // then casts and searches; a given parent still supplies layout params.
        View root = inflater.inflate(LayoutIds.itemCoupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is set before each search, so after a break it names the view that failed; with txtCode
     * and buttonSeeCompanies both absent, only txtCode is reported. A wrong view class under an id
     * throws ClassCastException at assignment instead.
     */
    @NonNull
    public static ItemCouponBinding bind(@NonNull View rootView) {
        // Past this block, id names the view that was not found.
        int id;
        missingId: {
            id = ViewIds.txtDiscount;
            TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
            if (txtDiscount == null) {
                break missingId;
            }

            id = ViewIds.txtCode;
            TextView txtCode = ViewBindings.findChildViewById(rootView, id);
            if (txtCode == null) {
                break missingId;
            }

            id = ViewIds.txtConditions;
            TextView txtConditions = ViewBindings.findChildViewById(rootView, id);
            if (txtConditions == null) {
                break missingId;
            }

            id = ViewIds.txtRules;
            TextView txtRules = ViewBindings.findChildViewById(rootView, id);
            if (txtRules == null) {
                break missingId;
            }

            id = ViewIds.txtRulesDescription;
            TextView txtRulesDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtRulesDescription == null) {
                break missingId;
            }

            id = ViewIds.buttonSeeCompanies;
            Button buttonSeeCompanies = ViewBindings.findChildViewById(rootView, id);
            if (buttonSeeCompanies == null) {
                break missingId;
            }

            // All six views were found; the unchecked root cast throws ClassCastException for a
            // non-ConstraintLayout root.
            return new ItemCouponBinding((ConstraintLayout) rootView, txtDiscount, txtCode, txtConditions, txtRules, txtRulesDescription, buttonSeeCompanies);
        }
        // Only a break reaches this line; getResourceName gives the message a readable name for
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
