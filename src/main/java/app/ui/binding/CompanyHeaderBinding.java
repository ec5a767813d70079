/*
 * Wraps a layout rooted at a CoordinatorLayout and exposes typed references to a nested footer
 * binding and five child views. inflate builds the view tree from LayoutIds.companyHeader and
 * passes its root to bind. bind looks up each child by id in a fixed order and binds the footer
 * through FooterBinding. It constructs the object only when every lookup succeeds, and callers
 * then reach the views through the public fields and getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.jalvirel.gastro.modules.company.customViews.CompanyHeaderCustomView;

import app.legacy.LayoutIds;
import app.legacy.ViewIds;

public final class CompanyHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as CoordinatorLayout because that is the type
   * bind casts the root view to.
   */
  @NonNull private final CoordinatorLayout root;

  @NonNull public final FooterBinding appBar;

  @NonNull public final CompanyHeaderCustomView headerView;

  @NonNull public final TextView nameText;

  @NonNull public final LinearLayout infoLayout;

  @NonNull public final View firstView;

  @NonNull public final TextView secondText;

  private CompanyHeaderBinding(@NonNull final CoordinatorLayout root, @NonNull final FooterBinding appBar,
      @NonNull final CompanyHeaderCustomView headerView, @NonNull final TextView nameText,
      @NonNull final LinearLayout infoLayout, @NonNull final View firstView, @NonNull final TextView secondText) {
    this.root = root;
    this.appBar = appBar;
    this.headerView = headerView;
    this.nameText = nameText;
    this.infoLayout = infoLayout;
    this.firstView = firstView;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Produces a detached tree: with no parent, the inflated root gets no container layout params
   * and is not attached anywhere.
   */
  @NonNull
  public static CompanyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params, but attachment is left to the explicit
    // addView below. When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    final View root = inflater.inflate(LayoutIds.companyHeader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyHeaderBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress. When a lookup returns null, control drops
    // out of the labeled block with id still naming that view; for example, a missing nameText
    // leaves id at ViewIds.companyFirstText.
    int id;
    missingId: {
      id = ViewIds.footer;
      View footerView;
      footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView != null) {
        // The appBar is bound before the other lookups, so an exception from FooterBinding.bind
        // surfaces before any later view is checked.
        final FooterBinding appBar = FooterBinding.bind(footerView);
        id = ViewIds.companyHeader;
        final CompanyHeaderCustomView headerView = ViewBindings.findChildViewById(rootView, id);
        if (headerView != null) {
          id = ViewIds.companyFirstText;
          final TextView nameText = ViewBindings.findChildViewById(rootView, id);
          if (nameText != null) {
            id = ViewIds.companyContainer;
            final LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout != null) {
              id = ViewIds.companyView;
              final View firstView = ViewBindings.findChildViewById(rootView, id);
              if (firstView != null) {
                id = ViewIds.companySecondText;
                final TextView secondText = ViewBindings.findChildViewById(rootView, id);
                if (secondText != null) {
                  // The cast throws ClassCastException if the layout's top element is not a
                  // CoordinatorLayout.
                  return new CompanyHeaderBinding((CoordinatorLayout) rootView, appBar, headerView, nameText, infoLayout, firstView, secondText);
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the int id into its "package:type/entry" name for the message. Only
    // the first missing view in lookup order is reported, even if later ones are also absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
