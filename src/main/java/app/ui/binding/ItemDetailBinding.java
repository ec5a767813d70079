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
 * required. firstGroup and secondGroup are ConstraintLayout Group helpers, and they must carry
 * these ids like any other view.
 */
public final class ItemDetailBinding implements ViewBinding {
  @NonNull private final ConstraintLayout root;

  @NonNull public final LinearLayout container;

  @NonNull public final View firstView;

  @NonNull public final TextView firstText;

  @NonNull public final ImageView firstIcon;

  @NonNull public final TextView secondText;

  @NonNull public final ImageView secondIcon;

  @NonNull public final TextView thirdText;

  @NonNull public final TextView fourthText;

  @NonNull public final ImageView thirdIcon;

  @NonNull public final TextView fifthText;

  @NonNull public final ImageView fourthIcon;

  @NonNull public final TextView sixthText;

  @NonNull public final Group firstGroup;

  @NonNull public final Group secondGroup;

  @NonNull public final ImageView fifthIcon;

  @NonNull public final TextView seventhText;

  @NonNull public final View secondView;

  @NonNull public final View thirdView;

  /**
   * Private, so every instance comes from bind with all arguments checked as non-null.
   */
  private ItemDetailBinding(@NonNull final ConstraintLayout root, @NonNull final LinearLayout container,
      @NonNull final View firstView, @NonNull final TextView firstText, @NonNull final ImageView firstIcon,
      @NonNull final TextView secondText, @NonNull final ImageView secondIcon, @NonNull final TextView thirdText,
      @NonNull final TextView fourthText, @NonNull final ImageView thirdIcon, @NonNull final TextView fifthText,
      @NonNull final ImageView fourthIcon, @NonNull final TextView sixthText, @NonNull final Group firstGroup,
      @NonNull final Group secondGroup, @NonNull final ImageView fifthIcon, @NonNull final TextView seventhText,
      @NonNull final View secondView, @NonNull final View thirdView) {
    this.root = root;
    this.container = container;
    this.firstView = firstView;
    this.firstText = firstText;
    this.firstIcon = firstIcon;
    this.secondText = secondText;
    this.secondIcon = secondIcon;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.thirdIcon = thirdIcon;
    this.fifthText = fifthText;
    this.fourthIcon = fourthIcon;
    this.sixthText = sixthText;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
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
    final View root = inflater.inflate(LayoutIds.itemDetail, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so a failed check leaves it naming the missing view.
    int id;
    missingId: {
      id = ViewIds.itemDetailContainer;
      final LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container != null) {
        id = ViewIds.itemDetailFirstView;
        final View firstView = ViewBindings.findChildViewById(rootView, id);
        if (firstView != null) {
          id = ViewIds.itemDetailFirstText;
          final TextView firstText = ViewBindings.findChildViewById(rootView, id);
          if (firstText != null) {
            id = ViewIds.itemDetailFirstIcon;
            final ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon != null) {
              id = ViewIds.itemDetailSecondText;
              final TextView secondText = ViewBindings.findChildViewById(rootView, id);
              if (secondText != null) {
                id = ViewIds.itemDetailSecondIcon;
                final ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
                if (secondIcon != null) {
                  id = ViewIds.itemDetailThirdText;
                  final TextView thirdText = ViewBindings.findChildViewById(rootView, id);
                  if (thirdText != null) {
                    id = ViewIds.itemDetailFourthText;
                    final TextView fourthText = ViewBindings.findChildViewById(rootView, id);
                    if (fourthText != null) {
                      id = ViewIds.itemDetailThirdIcon;
                      final ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
                      if (thirdIcon != null) {
                        id = ViewIds.itemDetailFifthText;
                        final TextView fifthText = ViewBindings.findChildViewById(rootView, id);
                        if (fifthText != null) {
                          id = ViewIds.itemDetailFourthIcon;
                          final ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
                          if (fourthIcon != null) {
                            id = ViewIds.itemDetailSixthText;
                            final TextView sixthText = ViewBindings.findChildViewById(rootView, id);
                            if (sixthText != null) {
                              id = ViewIds.itemDetailFirstGroup;
                              // A view with this id that is not a Group fails the assignment cast
                              // with ClassCastException instead of the missing-view error.
                              final Group firstGroup = ViewBindings.findChildViewById(rootView, id);
                              if (firstGroup != null) {
                                id = ViewIds.itemDetailSecondGroup;
                                final Group secondGroup = ViewBindings.findChildViewById(rootView, id);
                                if (secondGroup != null) {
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
                                          // The cast requires rootView to be a ConstraintLayout,
                                          // and it is reached only after all eighteen lookups
                                          // succeed.
                                          return new ItemDetailBinding((ConstraintLayout) rootView, container, firstView, firstText, firstIcon, secondText, secondIcon, thirdText, fourthText, thirdIcon, fifthText, fourthIcon, sixthText, firstGroup, secondGroup, fifthIcon, seventhText, secondView, thirdView);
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
    // getResourceName throws Resources.NotFoundException for an unknown id, replacing the intended
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
