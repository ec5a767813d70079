/*
 * Wraps the PIN entry layout, rooted at a ConstraintLayout, in typed view fields. inflate inflates
 * LayoutIds.pinCode detached, optionally adds it to the parent, then calls bind. bind looks up
 * each required view in order, binds the included header through IncludedPinHeaderBinding, and
 * constructs the holder only when every view is found. A missing view breaks out of the labeled
 * block to one error path that names the last id tried.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.legacy.LayoutIds;
import app.legacy.ViewIds;

import com.airbnb.lottie.LottieAnimationView;
import com.poovam.pinedittextfield.SquarePinField;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PinCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button primaryButton;

  /**
   * Nested binding for the included header, created from the view found at
   * ViewIds.pinHeaderInclude.
   */
  @NonNull
  public final IncludedPinHeaderBinding pinHeaderInclude;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * A ConstraintLayout Group, which refers to other views by id rather than containing them as
   * children.
   */
  @NonNull
  public final Group pinGroup;

  @NonNull
  public final SquarePinField pinField;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final Button resendButton;

  @NonNull
  public final Button cancelButton;

  /**
   * Private; bind passes the views positionally, and the several Buttons and TextViews share
   * types, so argument order alone keeps them in the right fields.
   */
  private PinCodeBinding(@NonNull ConstraintLayout rootView, @NonNull Button primaryButton,
      @NonNull IncludedPinHeaderBinding pinHeaderInclude,
      @NonNull LottieAnimationView animationView, @NonNull Group pinGroup,
      @NonNull SquarePinField pinField, @NonNull TextView titleText, @NonNull TextView messageText,
      @NonNull TextView counterText, @NonNull Button resendButton, @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.pinHeaderInclude = pinHeaderInclude;
    this.animationView = animationView;
    this.pinGroup = pinGroup;
    this.pinField = pinField;
    this.titleText = titleText;
    this.messageText = messageText;
    this.counterText = counterText;
    this.resendButton = resendButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, which bind must cast to
    // ConstraintLayout; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.pinCode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinCodeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error path knows which view was missing.
    int id;
    missingId: {
      id = ViewIds.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.pinHeaderInclude;
      View pinHeaderInclude = ViewBindings.findChildViewById(rootView, id);
      if (pinHeaderInclude == null) {
        break missingId;
      }
      // Binding the include here means an exception from the header's own binding escapes before
      // the remaining views are looked up.
      IncludedPinHeaderBinding binding_pinHeaderInclude = IncludedPinHeaderBinding.bind(pinHeaderInclude);

      // Uses ViewIds.pinAnimationView, an id specific to this layout, whereas titleText and
      // messageText below use ids that TextInputBinding also looks up.
      id = ViewIds.pinAnimationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ViewIds.pinGroup;
      Group pinGroup = ViewBindings.findChildViewById(rootView, id);
      if (pinGroup == null) {
        break missingId;
      }

      id = ViewIds.pinField;
      SquarePinField pinField = ViewBindings.findChildViewById(rootView, id);
      if (pinField == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.counterText;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = ViewIds.resendButton;
      Button resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = ViewIds.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new PinCodeBinding((ConstraintLayout) rootView, primaryButton, binding_pinHeaderInclude,
          animationView, pinGroup, pinField, titleText, messageText, counterText, resendButton,
          cancelButton);
    }
    // Reached only by a break; getResourceName converts the failing id to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
