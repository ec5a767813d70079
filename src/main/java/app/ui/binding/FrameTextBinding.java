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

/**
 * Binding for a FrameLayout root holding two required text views.
 */
public final class FrameTextBinding implements ViewBinding {
  @NonNull private final FrameLayout root;

  @NonNull public final TextView firstText;

  @NonNull public final TextView secondText;

  private FrameTextBinding(@NonNull final FrameLayout root, @NonNull final TextView firstText,
      @NonNull final TextView secondText) {
    this.root = root;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FrameTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds.frameText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.frameFirstText;
      final TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText != null) {
        id = ViewIds.frameSecondText;
        final TextView secondText = ViewBindings.findChildViewById(rootView, id);
        if (secondText != null) {
          return new FrameTextBinding((FrameLayout) rootView, firstText, secondText);
        }
      }
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
