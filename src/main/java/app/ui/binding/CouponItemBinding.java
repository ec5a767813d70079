/*
 * Gives typed, final references to the eight child views of a coupon list item plus its
 * ConstraintLayout root. The inflate methods inflate the coupon item layout and hand its root to
 * bind, or bind can be called on a root inflated elsewhere, for example one recycled by a list.
 * bind finds each child by id in order. It builds the object only when all eight are present, and
 * otherwise throws with the resource name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.legacy.LayoutIds;
import app.legacy.ViewIds;

/**
 * Binding for the coupon_item layout: its root and couponCheckbox, txtTitle, txtSubtitle, txtDiscountValue, txtRules, rulesText, selectedContainer, clearButton.
 */
public final class CouponItemBinding implements ViewBinding {
    /**
     * Private and returned through getRoot with its ConstraintLayout type, so callers need no
     * cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox couponCheckbox;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final TextView txtSubtitle;

    @NonNull
    public final TextView txtDiscountValue;

    @NonNull
    public final TextView txtRules;

    @NonNull
    public final TextView rulesText;

    @NonNull
    public final LinearLayout selectedContainer;

    @NonNull
    public final Button clearButton;

    /**
     * Private, so instances exist only after bind has found every view.
     */
    private CouponItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox couponCheckbox, @NonNull TextView txtTitle, @NonNull TextView txtSubtitle, @NonNull TextView txtDiscountValue, @NonNull TextView txtRules, @NonNull TextView rulesText, @NonNull LinearLayout selectedContainer, @NonNull Button clearButton) {
        this.rootView = rootView;
        this.couponCheckbox = couponCheckbox;
        this.txtTitle = txtTitle;
        this.txtSubtitle = txtSubtitle;
        this.txtDiscountValue = txtDiscountValue;
        this.txtRules = txtRules;
        this.rulesText = rulesText;
        this.selectedContainer = selectedContainer;
        this.clearButton = clearButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent and no attaching; the root gets no layout params from a
     * container until it is added somewhere.
     */
    @NonNull
    public static CouponItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static CouponItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false returns the item's own root instead of parent, while a
        // non-null parent still shapes its layout params; bind depends on receiving that root.
        View root = inflater.inflate(LayoutIds.couponItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order the fields are declared and stop at the first null; id is updated
     * before each search, so after a break it names exactly the view that failed. A view of the
     * wrong class under an id throws ClassCastException at its assignment instead.
     */
    @NonNull
    public static CouponItemBinding bind(@NonNull View rootView) {
        // Past this block, id names the view that was not found.
        int id;
        missingId: {
            id = ViewIds.couponCheckbox;
            CheckBox couponCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (couponCheckbox == null) {
                break missingId;
            }

            id = ViewIds.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = ViewIds.txtSubtitle;
            TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (txtSubtitle == null) {
                break missingId;
            }

            id = ViewIds.txtDiscountValue;
            TextView txtDiscountValue = ViewBindings.findChildViewById(rootView, id);
            if (txtDiscountValue == null) {
                break missingId;
            }

            id = ViewIds.txtRules;
            TextView txtRules = ViewBindings.findChildViewById(rootView, id);
            if (txtRules == null) {
                break missingId;
            }

            id = ViewIds.rulesText;
            TextView rulesText = ViewBindings.findChildViewById(rootView, id);
            if (rulesText == null) {
                break missingId;
            }

            id = ViewIds.selectedContainer;
            LinearLayout selectedContainer = ViewBindings.findChildViewById(rootView, id);
            if (selectedContainer == null) {
                break missingId;
            }

            id = ViewIds.clearButton;
            Button clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            // Every child was found; the cast assumes the root is a ConstraintLayout and throws
            // ClassCastException otherwise.
            return new CouponItemBinding((ConstraintLayout) rootView, couponCheckbox, txtTitle, txtSubtitle, txtDiscountValue, txtRules, rulesText, selectedContainer, clearButton);
        }
        // Reached only through a break; the full resource name makes the error identify the view
        // rather than show a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
