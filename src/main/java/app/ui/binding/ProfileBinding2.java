/*
 * Binds a profile layout rooted at a ConstraintLayout: a TextView, an AppCompatTextView, three
 * RelativeLayout containers, four plain Views and six AppCompatImageViews. inflate creates the
 * tree from LayoutIds.profile and passes the root to bind. bind resolves all fifteen ids in a
 * fixed nested order and builds the binding only after the last one succeeds. The first id not
 * found ends the chain and is named in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.legacy.LayoutIds;
import app.legacy.ViewIds;

public final class ProfileBinding2 implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the ConstraintLayout that bind casts the
   * root view to.
   */
  @NonNull private final ConstraintLayout root;

  @NonNull public final TextView text;

  @NonNull public final RelativeLayout firstContainer;

  /**
   * label is declared as AppCompatTextView while text is a plain TextView, so the view carrying
   * ViewIds.profileLabel must be of that AppCompat type.
   */
  @NonNull public final AppCompatTextView label;

  @NonNull public final View firstView;

  @NonNull public final View secondView;

  @NonNull public final View thirdView;

  /**
   * The image fields mix naming styles: iconOne, iconFour and iconSix come from
   * ViewIds.profileFirstImage, profileFourthImage and profileSixthImage, alongside secondImage,
   * thirdImage and fifthImage.
   */
  @NonNull public final AppCompatImageView iconOne;

  @NonNull public final AppCompatImageView secondImage;

  @NonNull public final AppCompatImageView thirdImage;

  @NonNull public final AppCompatImageView iconFour;

  @NonNull public final AppCompatImageView fifthImage;

  @NonNull public final AppCompatImageView iconSix;

  @NonNull public final View fourthView;

  /**
   * secondContainer and thirdContainer are looked up last, after fourthView, although
   * firstContainer is looked up second.
   */
  @NonNull public final RelativeLayout secondContainer;

  @NonNull public final RelativeLayout thirdContainer;

  private ProfileBinding2(@NonNull final ConstraintLayout root, @NonNull final TextView text,
      @NonNull final RelativeLayout firstContainer, @NonNull final AppCompatTextView label,
      @NonNull final View firstView, @NonNull final View secondView, @NonNull final View thirdView,
      @NonNull final AppCompatImageView iconOne, @NonNull final AppCompatImageView secondImage,
      @NonNull final AppCompatImageView thirdImage, @NonNull final AppCompatImageView iconFour,
      @NonNull final AppCompatImageView fifthImage, @NonNull final AppCompatImageView iconSix,
      @NonNull final View fourthView, @NonNull final RelativeLayout secondContainer,
      @NonNull final RelativeLayout thirdContainer) {
    this.root = root;
    this.text = text;
    this.firstContainer = firstContainer;
    this.label = label;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.iconOne = iconOne;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.iconFour = iconFour;
    this.fifthImage = fifthImage;
    this.iconSix = iconSix;
    this.fourthView = fourthView;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProfileBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachment happens only through addView. Passing
    // attachToParent true with a null parent makes addView throw NullPointerException.
    final View root = inflater.inflate(LayoutIds.profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding2 bind(@NonNull View rootView) {
    // id always names the lookup in progress. If text, firstContainer and label are found but
    // firstView is not, control leaves the block with id equal to ViewIds.profileFirstView.
    int id;
    missingId: {
      id = ViewIds.profileText;
      final TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text != null) {
        id = ViewIds.profileFirstContainer;
        final RelativeLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
        if (firstContainer != null) {
          id = ViewIds.profileLabel;
          // The generic return type is inferred here, so a view with this id that is not an
          // AppCompatTextView throws ClassCastException instead of being reported as missing.
          final AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
          if (label != null) {
            id = ViewIds.profileFirstView;
            final View firstView = ViewBindings.findChildViewById(rootView, id);
            if (firstView != null) {
              id = ViewIds.profileSecondView;
              final View secondView = ViewBindings.findChildViewById(rootView, id);
              if (secondView != null) {
                id = ViewIds.profileThirdView;
                final View thirdView = ViewBindings.findChildViewById(rootView, id);
                if (thirdView != null) {
                  id = ViewIds.profileFirstImage;
                  // Each image lookup is nested inside the previous one, so reordering these steps
                  // changes which id is reported when several views are absent.
                  final AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
                  if (iconOne != null) {
                    id = ViewIds.profileSecondImage;
                    final AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
                    if (secondImage != null) {
                      id = ViewIds.profileThirdImage;
                      final AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
                      if (thirdImage != null) {
                        id = ViewIds.profileFourthImage;
                        final AppCompatImageView iconFour = ViewBindings.findChildViewById(rootView, id);
                        if (iconFour != null) {
                          id = ViewIds.profileFifthImage;
                          final AppCompatImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
                          if (fifthImage != null) {
                            id = ViewIds.profileSixthImage;
                            final AppCompatImageView iconSix = ViewBindings.findChildViewById(rootView, id);
                            if (iconSix != null) {
                              id = ViewIds.profileFourthView;
                              final View fourthView = ViewBindings.findChildViewById(rootView, id);
                              if (fourthView != null) {
                                id = ViewIds.profileSecondContainer;
                                final RelativeLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
                                if (secondContainer != null) {
                                  id = ViewIds.profileThirdContainer;
                                  final RelativeLayout thirdContainer = ViewBindings.findChildViewById(rootView, id);
                                  if (thirdContainer != null) {
                                    // The cast requires the root view to be a ConstraintLayout;
                                    // otherwise it throws ClassCastException.
                                    return new ProfileBinding2((ConstraintLayout) rootView, text, firstContainer, label, firstView, secondView, thirdView, iconOne, secondImage, thirdImage, iconFour, fifthImage, iconSix, fourthView, secondContainer, thirdContainer);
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
    // Only the first id in lookup order whose view is absent reaches the message, after
    // getResourceName converts it to its resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
