package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.legacy.LayoutIds;
import app.legacy.ViewIds;

/**
 * Binding for the stats layout, rooted at a LinearLayout that holds four required text views.
 */
public final class StatsBinding implements ViewBinding {
  @NonNull private final LinearLayout root;

  @NonNull public final TextView firstText;

  @NonNull public final TextView secondText;

  @NonNull public final TextView thirdText;

  @NonNull public final TextView fourthText;

  private StatsBinding(@NonNull final LinearLayout root, @NonNull final TextView firstText,
      @NonNull final TextView secondText, @NonNull final TextView thirdText,
      @NonNull final TextView fourthText) {
    this.root = root;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds.stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.statsFirstText;
      final TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText != null) {
        id = ViewIds.statsSecondText;
        final TextView secondText = ViewBindings.findChildViewById(rootView, id);
        if (secondText != null) {
          id = ViewIds.statsThirdText;
          final TextView thirdText = ViewBindings.findChildViewById(rootView, id);
          if (thirdText != null) {
            id = ViewIds.statsFourthText;
            final TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText != null) {
              return new StatsBinding((LinearLayout) rootView, firstText, secondText, thirdText, fourthText);
            }
          }
        }
      }
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
