/*
 * Binds a LinearLayout-rooted layout holding two AppCompatImageViews and two TextViews. It offers
 * only bind, so the caller must supply an already inflated view tree. bind resolves the four ids
 * in a fixed order and either builds the binding or throws a NullPointerException naming the first
 * id not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.legacy.ViewIds;

public final class IconTextBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the LinearLayout that bind casts the root
   * view to.
   */
  @NonNull private final LinearLayout root;

  @NonNull public final AppCompatImageView firstIcon;

  @NonNull public final AppCompatImageView secondIcon;

  @NonNull public final TextView firstText;

  @NonNull public final TextView secondText;

  private IconTextBinding(@NonNull final LinearLayout root, @NonNull final AppCompatImageView firstIcon,
      @NonNull final AppCompatImageView secondIcon, @NonNull final TextView firstText,
      @NonNull final TextView secondText) {
    this.root = root;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static IconTextBinding bind(@NonNull View rootView) {
    // id always names the lookup in progress. If firstIcon is found and secondIcon is not, control
    // leaves the labeled block with id equal to ViewIds.iconTextSecondIcon.
    int id;
    missingId: {
      id = ViewIds.iconTextFirstIcon;
      // The inferred generic return type means a view with this id that is not an
      // AppCompatImageView throws ClassCastException instead of being reported as missing.
      final AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon != null) {
        id = ViewIds.iconTextSecondIcon;
        final AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
        if (secondIcon != null) {
          id = ViewIds.iconTextFirstText;
          final TextView firstText = ViewBindings.findChildViewById(rootView, id);
          if (firstText != null) {
            id = ViewIds.iconTextSecondText;
            final TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText != null) {
              // The cast requires the root view to be a LinearLayout; otherwise it throws
              // ClassCastException.
              return new IconTextBinding((LinearLayout) rootView, firstIcon, secondIcon, firstText, secondText);
            }
          }
        }
      }
    }
    // getResourceName converts the int id into its resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
