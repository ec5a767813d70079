/*
 * Binds the rating form: a ConstraintLayout root with an included header, four text labels, a
 * submit button, two RatingBar widgets, a LinearLayout row, a comment EditText and its
 * TextInputLayout. bind resolves the header include first and wraps it in its own binding. It then
 * checks the other ten children in order and constructs the binding only when every one exists,
 * reporting the first absent ID through a NullPointerException. inflate creates the view from
 * LayoutIds.ratingForm and passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import app.legacy.LayoutIds;
import app.legacy.ViewIds;

public final class RatingFormBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final IncludedRecyclerHeaderBinding includedLayout;
    public final Button submitButton;
    public final EditText inputEvaluationComment;
    public final TextInputLayout commentLayout;
    public final RatingBar ratingBar, secondRatingBar;
    public final LinearLayout ratingRow;
    public final TextView firstLabel, secondLabel, thirdLabel, fourthLabel;
    /**
     * Parameter order differs from field order: labels one and two come before the button, and
     * labels three and four come after the row. bind's call must match this order, because
     * swapping two TextView or two RatingBar arguments still compiles.
     */
    private RatingFormBinding(ConstraintLayout root, IncludedRecyclerHeaderBinding includedLayout,
                              TextView firstLabel, TextView secondLabel, Button submitButton, RatingBar ratingBar,
                              RatingBar secondRatingBar, LinearLayout ratingRow, TextView thirdLabel, TextView fourthLabel,
                              EditText inputEvaluationComment, TextInputLayout commentLayout) {
        this.root = root;
        this.includedLayout = includedLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.submitButton = submitButton;
        this.ratingBar = ratingBar;
        this.secondRatingBar = secondRatingBar;
        this.ratingRow = ratingRow;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.inputEvaluationComment = inputEvaluationComment;
        this.commentLayout = commentLayout;
    }
    /**
     * id tracks the current lookup, so an early null drops to the throw with the failing ID. For
     * example, if only ViewIds.ratingSecondBar is missing, every earlier lookup passes and that ID
     * is named.
     */
    public static RatingFormBinding bind(View view) {
        int id = ViewIds.includedLayout;
        // Uses ViewIds.includedLayout, the same constant as the masked-input and registration
        // forms, and binds the found include view rather than the form root.
        View childView = ViewBindings.findChildViewById(view, id);
        if (childView != null) {
            IncludedRecyclerHeaderBinding includedLayout = IncludedRecyclerHeaderBinding.bind(childView);
            id = ViewIds.ratingFirstLabel;
            TextView firstLabel = (TextView) ViewBindings.findChildViewById(view, id);
            if (firstLabel != null) {
                id = ViewIds.ratingSecondLabel;
                TextView secondLabel = ViewBindings.findChildViewById(view, id);
                if (secondLabel != null) {
                    id = ViewIds.ratingSubmitButton;
                    Button submitButton = ViewBindings.findChildViewById(view, id);
                    if (submitButton != null) {
                        id = ViewIds.ratingBar;
                        // The explicit casts on some lookups behave like the generic inference on
                        // the others: a child of another class throws ClassCastException at
                        // assignment.
                        RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(view, id);
                        if (ratingBar != null) {
                            id = ViewIds.ratingSecondBar;
                            RatingBar secondRatingBar = (RatingBar) ViewBindings.findChildViewById(view, id);
                            if (secondRatingBar != null) {
                                id = ViewIds.ratingRow;
                                LinearLayout ratingRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (ratingRow != null) {
                                    id = ViewIds.ratingThirdLabel;
                                    TextView thirdLabel = ViewBindings.findChildViewById(view, id);
                                    if (thirdLabel != null) {
                                        id = ViewIds.ratingFourthLabel;
                                        TextView fourthLabel = ViewBindings.findChildViewById(view, id);
                                        if (fourthLabel != null) {
                                            id = ViewIds.ratingCommentInput;
                                            EditText inputEvaluationComment = ViewBindings.findChildViewById(view, id);
                                            if (inputEvaluationComment != null) {
                                                id = ViewIds.ratingCommentLayout;
                                                TextInputLayout commentLayout = ViewBindings.findChildViewById(view, id);
                                                if (commentLayout != null) {
                                                    // Reached only with all eleven children present. The
                                                    // root cast throws ClassCastException if the bound
                                                    // view is not a ConstraintLayout.
                                                    return new RatingFormBinding((ConstraintLayout) view, includedLayout, firstLabel, secondLabel, submitButton, ratingBar,secondRatingBar, ratingRow, thirdLabel, fourthLabel, inputEvaluationComment,commentLayout);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    /**
     * Equivalent to inflating with no parent and no attaching.
     */
    public static RatingFormBinding inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }
    public static RatingFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the result is the form root. A given parent supplies layout params,
        // and attaching is done by hand afterwards.
        View root = inflater.inflate(LayoutIds.ratingForm, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
    /**
     * Covariant override returning the stored root as a ConstraintLayout.
     */
    @Override public ConstraintLayout getRoot() { return root; }
}
