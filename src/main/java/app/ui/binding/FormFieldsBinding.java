/*
 * Binds a form layout rooted at a CoordinatorLayout: a nested footer binding, a submit button,
 * five EditText fields, five TextInputLayout wrappers, a LinearLayout container and a TextView.
 * inflate creates the tree from LayoutIds.formFields and delegates to bind. bind walks a fixed
 * chain of id lookups and builds the binding only when the footer and all thirteen views are
 * found. The first id that is not found ends the chain and is reported by name through a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import app.legacy.LayoutIds;
import app.legacy.ViewIds;

public final class FormFieldsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the CoordinatorLayout that bind casts the
   * root view to.
   */
  @NonNull private final CoordinatorLayout root;

  @NonNull public final FooterBinding appBar;

  @NonNull public final Button submitButton;

  @NonNull public final EditText nameInput;

  @NonNull public final EditText emailInput;

  @NonNull public final EditText phoneInput;

  @NonNull public final EditText passwordInput;

  @NonNull public final EditText confirmInput;

  /**
   * The five TextInputLayout fields are resolved by their own ids, separately from the five
   * EditText fields. bind does not check which EditText sits inside which layout.
   */
  @NonNull public final TextInputLayout firstInputLayout;

  @NonNull public final TextInputLayout secondInputLayout;

  @NonNull public final TextInputLayout thirdInputLayout;

  @NonNull public final TextInputLayout fourthInputLayout;

  @NonNull public final TextInputLayout fifthInputLayout;

  @NonNull public final LinearLayout container;

  @NonNull public final TextView textView;

  private FormFieldsBinding(@NonNull final CoordinatorLayout root, @NonNull final FooterBinding appBar,
      @NonNull final Button submitButton, @NonNull final EditText nameInput, @NonNull final EditText emailInput,
      @NonNull final EditText phoneInput, @NonNull final EditText passwordInput, @NonNull final EditText confirmInput,
      @NonNull final TextInputLayout firstInputLayout, @NonNull final TextInputLayout secondInputLayout,
      @NonNull final TextInputLayout thirdInputLayout, @NonNull final TextInputLayout fourthInputLayout,
      @NonNull final TextInputLayout fifthInputLayout, @NonNull final LinearLayout container,
      @NonNull final TextView textView) {
    this.root = root;
    this.appBar = appBar;
    this.submitButton = submitButton;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.passwordInput = passwordInput;
    this.confirmInput = confirmInput;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.thirdInputLayout = thirdInputLayout;
    this.fourthInputLayout = fourthInputLayout;
    this.fifthInputLayout = fifthInputLayout;
    this.container = container;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Produces a detached tree: with no parent, there are no container layout params and no
   * attachment.
   */
  @NonNull
  public static FormFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachment happens only through the explicit addView.
    // A null parent combined with attachToParent true makes addView throw NullPointerException.
    final View root = inflater.inflate(LayoutIds.formFields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldsBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so when the labeled block is exited it names the view
    // that was not found. For example, if phoneInput and confirmInput are both absent, the chain
    // stops at phoneInput and id is left at ViewIds.thirdInput.
    int id;
    missingId: {
      id = ViewIds.footer;
      View footerView;
      // findChildViewById searches the descendants of rootView and returns null instead of
      // throwing. This is what lets each failed step fall through to the single error path after
      // the block.
      footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView != null) {
        // The appBar is bound as a nested binding before the remaining lookups, so an exception
        // from FooterBinding.bind propagates ahead of any missing view checked below.
        final FooterBinding appBar = FooterBinding.bind(footerView);
        id = ViewIds.formButton;
        // findChildViewById infers its return type from the assignment, so a view with this id
        // that is not a Button fails with ClassCastException here rather than reaching the
        // missing-view path.
        final Button submitButton = ViewBindings.findChildViewById(rootView, id);
        if (submitButton != null) {
          id = ViewIds.firstInput;
          final EditText nameInput = ViewBindings.findChildViewById(rootView, id);
          if (nameInput != null) {
            id = ViewIds.secondInput;
            final EditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput != null) {
              id = ViewIds.thirdInput;
              final EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
              if (phoneInput != null) {
                id = ViewIds.fourthInput;
                final EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
                if (passwordInput != null) {
                  id = ViewIds.fifthInput;
                  final EditText confirmInput = ViewBindings.findChildViewById(rootView, id);
                  if (confirmInput != null) {
                    id = ViewIds.firstInputLayout;
                    final TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
                    if (firstInputLayout != null) {
                      id = ViewIds.secondInputLayout;
                      final TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
                      if (secondInputLayout != null) {
                        id = ViewIds.thirdInputLayout;
                        final TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
                        if (thirdInputLayout != null) {
                          id = ViewIds.fourthInputLayout;
                          final TextInputLayout fourthInputLayout = ViewBindings.findChildViewById(rootView, id);
                          if (fourthInputLayout != null) {
                            id = ViewIds.fifthInputLayout;
                            final TextInputLayout fifthInputLayout = ViewBindings.findChildViewById(rootView, id);
                            if (fifthInputLayout != null) {
                              id = ViewIds.formContainer;
                              final LinearLayout container = ViewBindings.findChildViewById(rootView, id);
                              if (container != null) {
                                id = ViewIds.formText;
                                final TextView textView = ViewBindings.findChildViewById(rootView, id);
                                if (textView != null) {
                                  // The cast throws ClassCastException if the inflated layout's
                                  // top element is not a CoordinatorLayout.
                                  return new FormFieldsBinding((CoordinatorLayout) rootView, appBar, submitButton,
                                          nameInput, emailInput, phoneInput, passwordInput, confirmInput,
                                          firstInputLayout, secondInputLayout, thirdInputLayout,
                                          fourthInputLayout, fifthInputLayout, container, textView);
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
    // Converts the recorded int id into its resource name so the message says which view was
    // required but absent. Only that first failure is reported.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
