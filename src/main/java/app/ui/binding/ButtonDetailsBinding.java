/*
 * Gives typed access to the views of a button details layout whose root is a FrameLayout. inflate
 * creates the layout from LayoutIds.buttonDetails and passes its root to bind. bind looks up ten
 * children in a fixed order: five CustomButtomDetails buttons, an icon, two LinearLayout rows and
 * two TextViews. This class offers only the three-argument inflate, so callers always state the
 * parent and whether to attach. The first child not found ends the search with a
 * NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.jalvirel.gastro.utils.custom.CustomButtomDetails;
import app.legacy.LayoutIds;
import app.legacy.ViewIds;

public final class ButtonDetailsBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts to FrameLayout at construction, so the layout's top
     * view must be one.
     */
    private final FrameLayout rootView;

    /**
     * The buttons run first, third, fourth, fifth, sixth, with no second one; each matches the
     * ViewIds constant of the same ordinal, such as buttonFirst or buttonThird.
     */
    public final CustomButtomDetails firstButton;

    public final AppCompatImageView iconImage;

    /**
     * The rows and the buttons are each looked up from the root, not from one another, so moving a
     * button between rows needs no change to bind.
     */
    public final LinearLayout firstRow;

    public final LinearLayout secondRow;

    public final CustomButtomDetails thirdButton;

    public final CustomButtomDetails fourthButton;

    public final CustomButtomDetails fifthButton;

    public final CustomButtomDetails sixthButton;

    public final TextView labelText;

    public final TextView valueText;

    private ButtonDetailsBinding(@NonNull FrameLayout rootView,
            @NonNull CustomButtomDetails firstButton, @NonNull AppCompatImageView iconImage,
            @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow,
            @NonNull CustomButtomDetails thirdButton, @NonNull CustomButtomDetails fourthButton,
            @NonNull CustomButtomDetails fifthButton, @NonNull CustomButtomDetails sixthButton,
            @NonNull TextView labelText, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.iconImage = iconImage;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching so bind receives the layout's own root. When attachToParent is
     * true, the root is added to parent afterwards, and parent must then be non-null.
     */
    @NonNull
    public static ButtonDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.buttonDetails, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonDetailsBinding bind(@NonNull View rootView) {
        // Past this block, id names the view that was not found.
        int id;
        // Each step stores the id before its lookup, so a break lets the code after the block
        // report exactly the view that was absent. For example, if buttonFourth is missing, the
        // message carries its resource name and the fifth, sixth, label and value lookups never
        // run.
        missingId: {
            id = ViewIds.buttonFirst;
            CustomButtomDetails firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = ViewIds.buttonIcon;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ViewIds.buttonFirstRow;
            LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) {
                break missingId;
            }

            id = ViewIds.buttonSecondRow;
            LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) {
                break missingId;
            }

            id = ViewIds.buttonThird;
            CustomButtomDetails thirdButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }

            id = ViewIds.buttonFourth;
            CustomButtomDetails fourthButton = ViewBindings.findChildViewById(rootView, id);
            if (fourthButton == null) {
                break missingId;
            }

            id = ViewIds.buttonFifth;
            CustomButtomDetails fifthButton = ViewBindings.findChildViewById(rootView, id);
            if (fifthButton == null) {
                break missingId;
            }

            id = ViewIds.buttonSixth;
            CustomButtomDetails sixthButton = ViewBindings.findChildViewById(rootView, id);
            if (sixthButton == null) {
                break missingId;
            }

            id = ViewIds.buttonLabel;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = ViewIds.buttonValue;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The cast happens only after every child is found, so a root that is not a
            // FrameLayout throws ClassCastException at this point.
            return new ButtonDetailsBinding((FrameLayout) rootView, firstButton, iconImage,
                    firstRow, secondRow, thirdButton, fourthButton, fifthButton, sixthButton,
                    labelText, valueText);
        }
        // Converts the id to its resource name for the message; getResourceName throws
        // Resources.NotFoundException for an id without one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
