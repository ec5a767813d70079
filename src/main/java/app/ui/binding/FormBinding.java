/*
 * Binds a form layout with a ConstraintLayout root. It holds a title, a confirm button, a
 * constraint Group, an input field, a guideline, a divider, a radio option, a RecyclerView, and
 * included header and footer layouts. Both inflate overloads create the layout from LayoutIds.form
 * and pass the root to bind. bind looks up each view in a fixed order and wraps the two includes
 * in HeaderBinding and FooterBinding. contentLayout needs no lookup because it is the root itself,
 * and the first view not found ends bind with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.legacy.LayoutIds;
import app.legacy.ViewIds;

public final class FormBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView titleText;

    public final Button confirmButton;

    /**
     * The same object as the root returned by getRoot, not a separate child, so changes to it
     * apply to the whole form.
     */
    public final ConstraintLayout contentLayout;

    /**
     * A constraint Group only references other views by id; setting its visibility changes the
     * visibility of every view it references.
     */
    public final Group contentGroup;

    public final EditText edtCouponInput;

    /**
     * A Guideline is not drawn; it only positions the views constrained to it, so changing its
     * offset moves those views.
     */
    public final Guideline guideline;

    /**
     * Not a raw view: this is the HeaderBinding built in bind from the view under
     * ViewIds.headerInclude, the same id constant ListRefreshBinding uses.
     */
    public final HeaderBinding headerInclude;

    public final View dividerView;

    public final RadioButton optionRadio;

    public final RecyclerView optionsList;

    /**
     * The FooterBinding built in bind from the view under ViewIds.formFooter.
     */
    public final FooterBinding footerInclude;

    private FormBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull Button confirmButton, @NonNull ConstraintLayout contentLayout,
            @NonNull Group contentGroup, @NonNull EditText edtCouponInput, @NonNull Guideline guideline,
            @NonNull HeaderBinding headerInclude, @NonNull View dividerView,
            @NonNull RadioButton optionRadio, @NonNull RecyclerView optionsList,
            @NonNull FooterBinding footerInclude) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.contentGroup = contentGroup;
        this.edtCouponInput = edtCouponInput;
        this.guideline = guideline;
        this.headerInclude = headerInclude;
        this.dividerView = dividerView;
        this.optionRadio = optionRadio;
        this.optionsList = optionsList;
        this.footerInclude = footerInclude;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with no parent and no attachment.
     */
    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the form's own root. parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(LayoutIds.form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormBinding bind(@NonNull View rootView) {
        // Past this block, id names the view that was not found.
        int id;
        missingId: {
            id = ViewIds.formTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.formConfirm;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            // The root is cast here, after only the title and confirm lookups. A root that is not
            // a ConstraintLayout therefore throws ClassCastException before the remaining lookups
            // run, and contentLayout ends up the same object as rootView.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = ViewIds.formContent;
            Group contentGroup = ViewBindings.findChildViewById(rootView, id);
            if (contentGroup == null) {
                break missingId;
            }

            id = ViewIds.formInput;
            EditText edtCouponInput = ViewBindings.findChildViewById(rootView, id);
            if (edtCouponInput == null) {
                break missingId;
            }

            id = ViewIds.formGuideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = ViewIds.headerInclude;
            View includedHeader = ViewBindings.findChildViewById(rootView, id);
            if (includedHeader == null) {
                break missingId;
            }
            // The header is bound as soon as its view is found, before the divider and later views
            // are checked. If a later view is missing, this binding is discarded along with the
            // rest.
            HeaderBinding binding_includedHeader = HeaderBinding.bind(includedHeader);

            id = ViewIds.formDivider;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = ViewIds.formOptionRadio;
            RadioButton optionRadio = ViewBindings.findChildViewById(rootView, id);
            if (optionRadio == null) {
                break missingId;
            }

            id = ViewIds.formOptionsList;
            RecyclerView optionsList = ViewBindings.findChildViewById(rootView, id);
            if (optionsList == null) {
                break missingId;
            }

            id = ViewIds.formFooter;
            View includedFooter = ViewBindings.findChildViewById(rootView, id);
            if (includedFooter == null) {
                break missingId;
            }
            // Built last, after every other view has been found. Anything FooterBinding.bind
            // throws bypasses the message below.
            FooterBinding binding_includedFooter = FooterBinding.bind(includedFooter);

            return new FormBinding((ConstraintLayout) rootView, titleText, confirmButton,
                    contentLayout, contentGroup, edtCouponInput, guideline, binding_includedHeader,
                    dividerView, optionRadio, optionsList, binding_includedFooter);
        }
        // Runs only after a break, with id still holding the failed lookup; for example, a missing
        // formDivider yields its resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
