package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.legacy.LayoutIds;
import app.legacy.ViewIds;

/**
 * Binding for the card_item layout: its root and cardName.
 */
public final class CardItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView cardName;

    private CardItemBinding(@NonNull View rootView, @NonNull TextView cardName) {
        this.rootView = rootView;
        this.cardName = cardName;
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
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(LayoutIds.cardItem, parent);
        return bind(parent);
    }

    @NonNull
    public static CardItemBinding bind(@NonNull View rootView) {
        // Past this block, id names the view that was not found.
        int id;
        missingId: {
            id = ViewIds.cardName;
            TextView cardName = ViewBindings.findChildViewById(rootView, id);
            if (cardName == null) {
                break missingId;
            }

            return new CardItemBinding(rootView, cardName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
