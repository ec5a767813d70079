/*
 * Binds a header layout that is inflated straight into a caller's ViewGroup instead of under its
 * own root. inflate adds the layout's views into the parent and then binds the parent itself, so
 * getRoot returns that parent. bind resolves the container and two TextViews among the parent's
 * descendants and throws naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.legacy.LayoutIds;
import app.legacy.ViewIds;

public final class HeaderBinding2 implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind receives; after inflate, that is the
   * caller's parent, not a top element of this layout.
   */
  @NonNull private final View root;

  @NonNull public final ConstraintLayout container;

  @NonNull public final TextView firstText;

  @NonNull public final TextView secondText;

  private HeaderBinding2(@NonNull final View root, @NonNull final ConstraintLayout container,
      @NonNull final TextView firstText, @NonNull final TextView secondText) {
    this.root = root;
    this.container = container;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static HeaderBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime. This check makes a null parent fail with
    // the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent. That is
    // why binding parent next finds them.
    inflater.inflate(LayoutIds.header, parent);
    return bind(parent);
  }

  @NonNull
  public static HeaderBinding2 bind(@NonNull View rootView) {
    // id tracks the current lookup. If container and firstText are found but secondText is not, id
    // ends as ViewIds.headerSecondText.
    int id;
    missingId: {
      id = ViewIds.headerContainer;
      final ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container != null) {
        id = ViewIds.headerFirstText;
        final TextView firstText = ViewBindings.findChildViewById(rootView, id);
        if (firstText != null) {
          id = ViewIds.headerSecondText;
          final TextView secondText = ViewBindings.findChildViewById(rootView, id);
          if (secondText != null) {
            return new HeaderBinding2(rootView, container, firstText, secondText);
          }
        }
      }
    }
    // Reports only the first id in lookup order whose view is absent under rootView.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
