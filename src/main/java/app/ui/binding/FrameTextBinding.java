/*
 * Binds a FrameLayout-rooted layout holding two TextViews. inflate builds the tree from
 * LayoutIds.frameText and passes the root to bind, which requires both views and throws a
 * NullPointerException naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.legacy.LayoutIds;
import app.legacy.ViewIds;

public final class FrameTextBinding implements ViewBinding {
  @NonNull private final FrameLayout root;

  @NonNull public final TextView textOne;

  @NonNull public final TextView textTwo;

  private FrameTextBinding(@NonNull final FrameLayout root, @NonNull final TextView textOne,
      @NonNull final TextView textTwo) {
    this.root = root;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FrameTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching. Attachment happens only
    // through addView, which needs a non-null parent whenever attachToParent is true.
    final View root = inflater.inflate(LayoutIds.frameText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameTextBinding bind(@NonNull View rootView) {
    // id keeps the id of the current lookup. If textOne is found but textTwo is not, id ends as
    // ViewIds.frameSecondText and the message names that view.
    int id;
    missingId: {
      id = ViewIds.frameFirstText;
      final TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne != null) {
        id = ViewIds.frameSecondText;
        final TextView textTwo = ViewBindings.findChildViewById(rootView, id);
        if (textTwo != null) {
          // The cast requires the layout's top element to be a FrameLayout; any other type throws
          // ClassCastException.
          return new FrameTextBinding((FrameLayout) rootView, textOne, textTwo);
        }
      }
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
