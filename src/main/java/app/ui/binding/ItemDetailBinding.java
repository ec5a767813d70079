/*
 * Binds the item detail layout to typed fields covering text, image, Group and plain View
 * children. inflate creates the tree from LayoutIds.itemDetail, optionally adds it to the parent,
 * and passes the root to bind. bind resolves ids in a fixed order, with each lookup nested inside
 * the previous success, and constructs the binding only after the last lookup. Any earlier null
 * ends the chain and produces a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.legacy.LayoutIds;
import app.legacy.ViewIds;

/**
 * Binding for the item detail layout, rooted at a ConstraintLayout. All eighteen child views are
 * required. groupOne and groupTwo are ConstraintLayout Group helpers, and they must carry
 * these ids like any other view.
 */
public final class ItemDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the ConstraintLayout that bind casts the
   * root view to.
   */
  @NonNull private final ConstraintLayout root;

  @NonNull public final LinearLayout contentLayout;

  @NonNull public final View firstView;

  @NonNull public final TextView titleText;

  /**
   * Field names and id names use different numbering: companyIMG comes from
   * ViewIds.itemDetailFirstIcon, priceText from itemDetailThirdText, and totalText from
   * itemDetailSixthText. Check the id in bind before renaming or reusing a field.
   */
  @NonNull public final ImageView companyIMG;

  @NonNull public final TextView detailText;

  @NonNull public final ImageView secondIcon;

  @NonNull public final TextView priceText;

  @NonNull public final TextView quantityText;

  @NonNull public final ImageView thirdIcon;

  @NonNull public final TextView badgeText;

  @NonNull public final ImageView fourthIcon;

  @NonNull public final TextView totalText;

  /**
   * A Group sits in the ConstraintLayout's child list like any other view, which is why
   * findChildViewById can resolve it by id.
   */
  @NonNull public final Group groupOne;

  @NonNull public final Group groupTwo;

  @NonNull public final ImageView fifthIcon;

  /**
   * seventhText is resolved from ViewIds.itemDetailSeventhText, although only seven TextView
   * fields exist and the earlier ones are named by role.
   */
  @NonNull public final TextView seventhText;

  @NonNull public final View secondView;

  @NonNull public final View thirdView;

  private ItemDetailBinding(@NonNull final ConstraintLayout root, @NonNull final LinearLayout contentLayout,
      @NonNull final View firstView, @NonNull final TextView titleText, @NonNull final ImageView companyIMG,
      @NonNull final TextView detailText, @NonNull final ImageView secondIcon, @NonNull final TextView priceText,
      @NonNull final TextView quantityText, @NonNull final ImageView thirdIcon, @NonNull final TextView badgeText,
      @NonNull final ImageView fourthIcon, @NonNull final TextView totalText, @NonNull final Group groupOne,
      @NonNull final Group groupTwo, @NonNull final ImageView fifthIcon, @NonNull final TextView seventhText,
      @NonNull final View secondView, @NonNull final View thirdView) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.firstView = firstView;
    this.titleText = titleText;
    this.companyIMG = companyIMG;
    this.detailText = detailText;
    this.secondIcon = secondIcon;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.thirdIcon = thirdIcon;
    this.badgeText = badgeText;
    this.fourthIcon = fourthIcon;
    this.totalText = totalText;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.fifthIcon = fifthIcon;
    this.seventhText = seventhText;
    this.secondView = secondView;
    this.thirdView = thirdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachment happens only through addView. Passing
    // attachToParent true with a null parent makes addView throw NullPointerException.
    final View root = inflater.inflate(LayoutIds.itemDetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the eighteen lookups, so on exit it names the first view not
    // found. For example, if both Group helpers are absent, id is left at
    // ViewIds.itemDetailFirstGroup and only that id is reported.
    int id;
    missingId: {
      id = ViewIds.itemDetailContainer;
      // findChildViewById searches below rootView and returns null when nothing matches. That null
      // is what lets a failed step fall through to the error after the labeled block.
      final LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout != null) {
        id = ViewIds.itemDetailFirstView;
        final View firstView = ViewBindings.findChildViewById(rootView, id);
        if (firstView != null) {
          id = ViewIds.itemDetailFirstText;
          final TextView titleText = ViewBindings.findChildViewById(rootView, id);
          if (titleText != null) {
            id = ViewIds.itemDetailFirstIcon;
            final ImageView companyIMG = ViewBindings.findChildViewById(rootView, id);
            if (companyIMG != null) {
              id = ViewIds.itemDetailSecondText;
              final TextView detailText = ViewBindings.findChildViewById(rootView, id);
              if (detailText != null) {
                id = ViewIds.itemDetailSecondIcon;
                final ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
                if (secondIcon != null) {
                  id = ViewIds.itemDetailThirdText;
                  final TextView priceText = ViewBindings.findChildViewById(rootView, id);
                  if (priceText != null) {
                    id = ViewIds.itemDetailFourthText;
                    final TextView quantityText = ViewBindings.findChildViewById(rootView, id);
                    if (quantityText != null) {
                      id = ViewIds.itemDetailThirdIcon;
                      final ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
                      if (thirdIcon != null) {
                        id = ViewIds.itemDetailFifthText;
                        final TextView badgeText = ViewBindings.findChildViewById(rootView, id);
                        if (badgeText != null) {
                          id = ViewIds.itemDetailFourthIcon;
                          final ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
                          if (fourthIcon != null) {
                            id = ViewIds.itemDetailSixthText;
                            final TextView totalText = ViewBindings.findChildViewById(rootView, id);
                            if (totalText != null) {
                              id = ViewIds.itemDetailFirstGroup;
                              // The Group type is inferred from the assignment, so a different
                              // view type carrying this id throws ClassCastException rather than
                              // reaching the missing-view message.
                              final Group groupOne = ViewBindings.findChildViewById(rootView, id);
                              if (groupOne != null) {
                                id = ViewIds.itemDetailSecondGroup;
                                final Group groupTwo = ViewBindings.findChildViewById(rootView, id);
                                if (groupTwo != null) {
                                  id = ViewIds.itemDetailFifthIcon;
                                  final ImageView fifthIcon = ViewBindings.findChildViewById(rootView, id);
                                  if (fifthIcon != null) {
                                    id = ViewIds.itemDetailSeventhText;
                                    final TextView seventhText = ViewBindings.findChildViewById(rootView, id);
                                    if (seventhText != null) {
                                      id = ViewIds.itemDetailSecondView;
                                      final View secondView = ViewBindings.findChildViewById(rootView, id);
                                      if (secondView != null) {
                                        id = ViewIds.itemDetailThirdView;
                                        final View thirdView = ViewBindings.findChildViewById(rootView, id);
                                        if (thirdView != null) {
                                          // The cast requires the layout's top element to be a
                                          // ConstraintLayout; any other root type throws
                                          // ClassCastException.
                                          return new ItemDetailBinding((ConstraintLayout) rootView, contentLayout, firstView, titleText, companyIMG, detailText, secondIcon, priceText, quantityText, thirdIcon, badgeText, fourthIcon, totalText, groupOne, groupTwo, fifthIcon, seventhText, secondView, thirdView);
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
      }
    }
    // Converts the recorded id into its "package:type/entry" resource name for the exception
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
