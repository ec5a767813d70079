/*
 * Gives typed access to the coupon banner: a LinearLayout root with a title text view and an
 * amount text view. It is built either by inflating the layout or, as FragmentNewHomeBinding does,
 * by calling bind on a banner already inside a larger view tree. bind checks the title first, then
 * the amount, and stops at the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.legacy.LayoutIds;
import app.legacy.ViewIds;

/**
 * Binding for the coupon_banner layout: its root and txtCouponTitle, txtCouponAmount.
 */
public final class CouponBannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtCouponTitle;

    @NonNull
    public final TextView txtCouponAmount;

    private CouponBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView txtCouponTitle, @NonNull TextView txtCouponAmount) {
        this.rootView = rootView;
        this.txtCouponTitle = txtCouponTitle;
        this.txtCouponAmount = txtCouponAmount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CouponBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CouponBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Layout params come from parent while attaching is deferred to the check below; a null
        // parent with attachToParent true fails at addView.
        View root = inflater.inflate(LayoutIds.couponBanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CouponBannerBinding bind(@NonNull View rootView) {
        // Past this block, id names the view that was not found.
        int id;
        missingId: {
            id = ViewIds.txtCouponTitle;
            TextView txtCouponTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtCouponTitle == null) {
                break missingId;
            }

            // The amount is looked up only after the title was found, so a banner lacking both
            // reports the title.
            id = ViewIds.txtCouponAmount;
            TextView txtCouponAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtCouponAmount == null) {
                break missingId;
            }

            // The view passed to bind must be a LinearLayout for this cast to succeed.
            return new CouponBannerBinding((LinearLayout) rootView, txtCouponTitle, txtCouponAmount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
