/*
 * Binds a merged header layout made of a text view and a divider view, taking ids straight from R.
 * As the layout is merged into a parent, inflate requires one and returns a binding rooted at it;
 * bind checks headerText before dividerView and throws with the first missing view's resource
 * name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.jalvirel.gastro.R;

/**
 * Binding for the header_view layout that HeaderView inflates into itself: the header text and
 * the divider under it.
 */
public final class ValidationOrigin implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView headerText;

    /**
     * Typed only as View, so any kind of view with this id passes the lookup.
     */
    @NonNull
    public final View dividerView;

    private ValidationOrigin(@NonNull View rootView, @NonNull TextView headerText, @NonNull View dividerView) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The layout's root is a merge tag: its views are added to parent, which becomes the root.
     */
    @NonNull
    public static ValidationOrigin inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.header_view, parent);
        return bind(parent);
    }

    @NonNull
    public static ValidationOrigin bind(@NonNull View rootView) {
        // When the block below is left early, id holds the id of the view that was not found, and
        // getResourceName turns it into the text of the exception.
        int id;
        missingId: {
            id = R.id.headerText;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            return new ValidationOrigin(rootView, headerText, dividerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
