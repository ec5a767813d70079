/*
 * Binds a CoordinatorLayout-rooted input screen with a submit button, an animation, title and
 * subtitle texts, a text input and an error text. inflate inflates LayoutIds.textInput detached,
 * optionally attaches it, and calls bind, which checks each view in order and throws with the
 * resource name of the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.legacy.LayoutIds;
import app.legacy.ViewIds;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextInputBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Bound from ViewIds.messageText, the same id PinCodeBinding reads as a TextView; in this layout
   * the view at that id must be a TextInputEditText.
   */
  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final TextView errorMessageText;

  private TextInputBinding(@NonNull CoordinatorLayout rootView, @NonNull Button submitButton,
      @NonNull LottieAnimationView animationView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextInputEditText inputField,
      @NonNull TextView errorMessageText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.animationView = animationView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.inputField = inputField;
    this.errorMessageText = errorMessageText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root for bind to cast; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(LayoutIds.textInput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks to the error path below, with id left at the failing
    // lookup.
    missingId: {
      id = ViewIds.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.inputAnimationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The id name does not match the field; a view at messageText of a type other than
      // TextInputEditText fails with ClassCastException at this assignment.
      id = ViewIds.messageText;
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = ViewIds.errorText;
      TextView errorMessageText = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root must be a CoordinatorLayout or the
      // cast throws.
      return new TextInputBinding((CoordinatorLayout) rootView, submitButton, animationView,
          titleText, subtitleText, inputField, errorMessageText);
    }
    // Turns the failing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
