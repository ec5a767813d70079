/*
 * Binds a LinearLayout-rooted layout holding four TextViews. inflate builds the tree from
 * LayoutIds.stats and optionally attaches it to a parent, then passes the root to bind. bind
 * resolves the four ids in order and either builds the binding or throws a NullPointerException
 * naming the first id not found.
 */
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

public final class StatsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the LinearLayout that bind casts the root
   * view to.
   */
  @NonNull private final LinearLayout root;

  @NonNull public final TextView labelOne;

  @NonNull public final TextView labelTwo;

  @NonNull public final TextView labelThree;

  @NonNull public final TextView labelFour;

  private StatsBinding(@NonNull final LinearLayout root, @NonNull final TextView labelOne,
      @NonNull final TextView labelTwo, @NonNull final TextView labelThree,
      @NonNull final TextView labelFour) {
    this.root = root;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params, while attachment is done only by addView. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    final View root = inflater.inflate(LayoutIds.stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsBinding bind(@NonNull View rootView) {
    // id always holds the id of the current lookup. If labelOne and labelTwo are found but
    // labelThree is not, id ends as ViewIds.statsThirdText and labelFour is never looked up.
    int id;
    missingId: {
      id = ViewIds.statsFirstText;
      // findChildViewById returns null when no descendant of rootView carries the id, and that
      // null is what routes control to the error after the block.
      final TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne != null) {
        id = ViewIds.statsSecondText;
        final TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
        if (labelTwo != null) {
          id = ViewIds.statsThirdText;
          final TextView labelThree = ViewBindings.findChildViewById(rootView, id);
          if (labelThree != null) {
            id = ViewIds.statsFourthText;
            final TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour != null) {
              // The cast requires the root view to be a LinearLayout; any other type throws
              // ClassCastException.
              return new StatsBinding((LinearLayout) rootView, labelOne, labelTwo, labelThree, labelFour);
            }
          }
        }
      }
    }
    // Converts the recorded id into its resource name so the message names the absent view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
