/*
 * Binds a single TextView in a layout that is inflated straight into a caller's ViewGroup. inflate
 * adds the layout's views into the parent and binds the parent itself, so getRoot returns that
 * parent. bind finds the title view among its descendants or throws naming the id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.legacy.LayoutIds;
import app.legacy.ViewIds;

public final class TitleBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind receives; after inflate, that is the
   * caller's parent.
   */
  @NonNull private final View root;

  @NonNull public final TextView titleText;

  private TitleBinding(@NonNull final View root, @NonNull final TextView titleText) {
    this.root = root;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime. This check makes a null parent fail with
    // the message "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent, so
    // binding parent next finds titleText beneath it.
    inflater.inflate(LayoutIds.title, parent);
    return bind(parent);
  }

  @NonNull
  public static TitleBinding bind(@NonNull View rootView) {
    // With only one required view there is no lookup chain, so a single null check leads directly
    // to the error.
    final int id = ViewIds.titleText;
    final TextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Stores rootView uncast, so any view type can serve as the root.
    return new TitleBinding(rootView, titleText);
  }
}
