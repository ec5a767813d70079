/*
 * Binds the profile layout: a ConstraintLayout root holding three cards, a divider, an animation
 * view, a floating action button, two ImageViews plus a circular image, an included header and
 * seven text labels. bind looks up the seventeen children in a fixed sequence using ViewIds
 * constants prefixed profile. It builds the header's own binding as soon as its include view is
 * found, and only then continues. Any absent child stops the sequence and produces one
 * NullPointerException naming that ID. The inflate overloads create the view from
 * LayoutIds.profile and route it through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mikhaellopez.circularimageview.CircularImageView;

import app.legacy.LayoutIds;
import app.legacy.ViewIds;

public final class ProfileBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout so getRoot can return it without a cast; it is set from the view
     * passed to bind.
     */
    private final ConstraintLayout root;
    public final IncludedRecyclerHeaderBinding includedLayout;
    public final CardView firstCard, secondCard, thirdCard;
    public final CircularImageView circularImage;
    public final LottieAnimationView animationView;
    public final FloatingActionButton actionButton;
    /**
     * profileImageUser is filled from ViewIds.profileAvatarImage, so search for that constant when
     * tracing it in layouts.
     */
    public final ImageView profileImageUser, backgroundImage;
    public final TextView nameLabel, emailLabel, phoneLabel;
    public final TextView addressLabel, dateLabel, statusLabel, noteLabel;
    /**
     * Held as a plain View, so the divider lookup accepts a child of any view class.
     */
    public final View divider;
    /**
     * Arguments are positional, and many share a type with their neighbours: three CardView, two
     * ImageView and seven TextView. The order here, not field order, is what the call in bind must
     * follow, and a swap between same-typed parameters would compile and silently mislabel views.
     */
    private ProfileBinding(ConstraintLayout root, CardView firstCard,
                           CardView secondCard,
                           CardView thirdCard,
                           View divider,
                           LottieAnimationView animationView,
                           FloatingActionButton actionButton,
                           ImageView profileImageUser,
                           ImageView backgroundImage,
                           IncludedRecyclerHeaderBinding includedLayout,
                           CircularImageView circularImage,
                           TextView nameLabel, TextView emailLabel, TextView phoneLabel, TextView addressLabel, TextView dateLabel,TextView statusLabel,TextView noteLabel) {
        this.root = root;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.divider = divider;
        this.animationView = animationView;
        this.actionButton = actionButton;
        this.profileImageUser = profileImageUser;
        this.backgroundImage = backgroundImage;
        this.includedLayout = includedLayout;
        this.circularImage = circularImage;
        this.nameLabel = nameLabel;
        this.emailLabel = emailLabel;
        this.phoneLabel = phoneLabel;
        this.addressLabel = addressLabel;
        this.dateLabel = dateLabel;
        this.statusLabel = statusLabel;
        this.noteLabel = noteLabel;
    }

    /**
     * Each nested if guards one lookup, and id is reassigned just before it, so when control
     * leaves the nest early, id still names the lookup that failed. Example: with the cards,
     * divider and animation present but no action button child, id is ViewIds.profileActionButton
     * at the throw.
     */
    public static ProfileBinding bind(View view) {
        int id = ViewIds.profileFirstCard;
        CardView firstCard = ViewBindings.findChildViewById(view, id);
        if (firstCard != null) {
            id = ViewIds.profileSecondCard;
            CardView secondCard = ViewBindings.findChildViewById(view, id);
            if (secondCard != null) {
                id = ViewIds.profileThirdCard;
                CardView thirdCard = ViewBindings.findChildViewById(view, id);
                if (thirdCard != null) {
                    id = ViewIds.profileDivider;
                    View divider = ViewBindings.findChildViewById(view, id);
                    if (divider != null) {
                        id = ViewIds.profileAnimationView;
                        LottieAnimationView animationView = ViewBindings.findChildViewById(view, id);
                        if (animationView != null) {
                            id = ViewIds.profileActionButton;
                            FloatingActionButton actionButton = ViewBindings.findChildViewById(view, id);
                            if (actionButton != null) {
                                id = ViewIds.profileAvatarImage;
                                ImageView profileImageUser = ViewBindings.findChildViewById(view, id);
                                if (profileImageUser != null) {
                                    id = ViewIds.profileBackgroundImage;
                                    ImageView backgroundImage = ViewBindings.findChildViewById(view, id);
                                    if (backgroundImage != null) {
                                        id = ViewIds.profileIncludedLayout;
                                        // The include is looked up as a plain View because only
                                        // its binding is stored. The profile uses its own
                                        // ViewIds.profileIncludedLayout constant rather than the
                                        // includedLayout constant shared by the form bindings.
                                        View includedLayout = ViewBindings.findChildViewById(view, id);
                                        if (includedLayout != null) {
                                            // IncludedRecyclerHeaderBinding.bind receives the
                                            // include view, not the profile root. If that call
                                            // throws, its exception propagates before any later
                                            // lookup runs.
                                            IncludedRecyclerHeaderBinding includedLayoutBinding = IncludedRecyclerHeaderBinding.bind(includedLayout);
                                            id = ViewIds.profileCircularImage;
                                            CircularImageView circularImage = ViewBindings.findChildViewById(view, id);
                                            if (circularImage != null) {
                                                id = ViewIds.profileNameLabel;
                                                TextView nameLabel = ViewBindings.findChildViewById(view, id);
                                                if (nameLabel != null) {
                                                    id = ViewIds.profileEmailLabel;
                                                    TextView emailLabel = ViewBindings.findChildViewById(view, id);
                                                    if (emailLabel != null) {
                                                        id = ViewIds.profilePhoneLabel;
                                                        TextView phoneLabel = ViewBindings.findChildViewById(view, id);
                                                        if (phoneLabel != null) {
                                                            id = ViewIds.profileAddressLabel;
                                                            TextView addressLabel = ViewBindings.findChildViewById(view, id);
                                                            if (addressLabel != null) {
                                                                id = ViewIds.profileDateLabel;
                                                                TextView dateLabel = ViewBindings.findChildViewById(view, id);
                                                                if (dateLabel != null) {
                                                                    id = ViewIds.profileStatusLabel;
                                                                    TextView statusLabel = ViewBindings.findChildViewById(view, id);
                                                                    if (statusLabel != null) {
                                                                        id = ViewIds.profileNoteLabel;
                                                                        TextView noteLabel = ViewBindings.findChildViewById(view, id);
                                                                        if (noteLabel != null) {

                                                                            // Runs only when all seventeen lookups succeed. The
                                                                            // (ConstraintLayout) cast applies to the view passed
                                                                            // in, so binding a tree whose root is another layout
                                                                            // class fails here with ClassCastException.
                                                                            return new ProfileBinding(
                                                                                    (ConstraintLayout) view,firstCard, secondCard, thirdCard, divider, animationView,
                                                                                    actionButton, profileImageUser, backgroundImage,
                                                                                    includedLayoutBinding, circularImage, nameLabel, emailLabel,
                                                                                    phoneLabel, addressLabel, dateLabel, statusLabel, noteLabel
                                                                            );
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
                            }
                        }
                    }
                }
            }
        }
        // Shared exit for every failed lookup. The message carries the resource name of id from
        // getResourceName, which instead throws Resources.NotFoundException if id is unknown to
        // view's resources.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    /**
     * Convenience form: no parent and no attaching.
     */
    public static ProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the profile root rather than parent. A
        // given parent still supplies layout params, and attachToParent with a null parent fails
        // at addView.
        View root = inflater.inflate(LayoutIds.profile, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
    /**
     * Narrows ViewBinding's View return type to ConstraintLayout.
     */
    @Override public ConstraintLayout getRoot() { return root; }


}
