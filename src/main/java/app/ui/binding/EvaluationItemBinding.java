/*
 * Gives typed, final references to the eight child views of one review entry plus its
 * ConstraintLayout root. An inflate method inflates the evaluation item layout and passes its root
 * to bind; bind also works on an existing root. Children are looked up by id one after another. If
 * any lookup returns null the method stops and throws with that id's resource name, so a caller
 * gets either a complete binding or an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.legacy.LayoutIds;
import app.legacy.ViewIds;

/**
 * Binding for the evaluation_item layout: its root and reviewUserImage, titleText, dateText, ratingBar, commentText, replyContainer, replyText, replyDateText.
 */
public final class EvaluationItemBinding implements ViewBinding {
    /**
     * Private; getRoot hands it out typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView reviewUserImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView dateText;

    /**
     * Held as RatingBar, so a view under this id must be a RatingBar or a subclass, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final TextView commentText;

    @NonNull
    public final LinearLayout replyContainer;

    @NonNull
    public final TextView replyText;

    @NonNull
    public final TextView replyDateText;

    /**
     * Private, reached only from bind after every lookup has returned a non-null view.
     */
    private EvaluationItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView reviewUserImage, @NonNull TextView titleText, @NonNull TextView dateText, @NonNull RatingBar ratingBar, @NonNull TextView commentText, @NonNull LinearLayout replyContainer, @NonNull TextView replyText, @NonNull TextView replyDateText) {
        this.rootView = rootView;
        this.reviewUserImage = reviewUserImage;
        this.titleText = titleText;
        this.dateText = dateText;
        this.ratingBar = ratingBar;
        this.commentText = commentText;
        this.replyContainer = replyContainer;
        this.replyText = replyText;
        this.replyDateText = replyDateText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent or attaching, the same as calling the three-argument form with
     * null and false.
     */
    @NonNull
    public static EvaluationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is optional only when attachToParent is false; the attach path calls addView on it.
     */
    @NonNull
    public static EvaluationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach false is passed regardless, so inflate returns the review item's root, not
        // parent, while a given parent still provides layout params.
        View root = inflater.inflate(LayoutIds.evaluationItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The search order is fixed, from reviewUserImage to replyDateText, and the first null ends
     * it; because id is assigned before each search, it still holds the failing id once control
     * leaves the block.
     */
    @NonNull
    public static EvaluationItemBinding bind(@NonNull View rootView) {
        // Past this block, id names the view that was not found.
        int id;
        missingId: {
            id = ViewIds.reviewUserImage;
            ImageView reviewUserImage = ViewBindings.findChildViewById(rootView, id);
            if (reviewUserImage == null) {
                break missingId;
            }

            id = ViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.dateText;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = ViewIds.ratingBar;
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = ViewIds.commentText;
            TextView commentText = ViewBindings.findChildViewById(rootView, id);
            if (commentText == null) {
                break missingId;
            }

            id = ViewIds.replyContainer;
            LinearLayout replyContainer = ViewBindings.findChildViewById(rootView, id);
            if (replyContainer == null) {
                break missingId;
            }

            id = ViewIds.replyText;
            TextView replyText = ViewBindings.findChildViewById(rootView, id);
            if (replyText == null) {
                break missingId;
            }

            id = ViewIds.replyDateText;
            TextView replyDateText = ViewBindings.findChildViewById(rootView, id);
            if (replyDateText == null) {
                break missingId;
            }

            // All eight children exist here; the root is cast without a prior check and throws
            // ClassCastException if it is not a ConstraintLayout.
            return new EvaluationItemBinding((ConstraintLayout) rootView, reviewUserImage, titleText, dateText, ratingBar, commentText, replyContainer, replyText, replyDateText);
        }
        // Runs only on a miss, turning the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
