/*
 * Binds the home_pager layout, rooted in a ConstraintLayout, to nine typed children: a nested
 * ConstraintLayout, a ViewPager2, an image, a frame, a linear container, tabs, two text views and
 * a button. inflate builds the tree from LayoutIds.home_pager and passes its root to bind. bind
 * searches each child in turn and throws with the resource name of the first one absent. The
 * private constructor is reached only from bind, so each view field of a returned binding is set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.legacy.LayoutIds;
import app.legacy.ViewIds;

import com.google.android.material.tabs.TabLayout;

public final class HomePagerBinding implements ViewBinding {
    /**
     * Distinct from content: root is the inflated top view returned by getRoot, while content is a
     * ConstraintLayout that bind finds below it by ID.
     */
    private final ConstraintLayout root;

    public final ConstraintLayout content;

    public final ViewPager2 pager;

    public final AppCompatImageView imageView;

    public final FrameLayout frame;

    public final LinearLayout container;

    public final TabLayout tabs;

    public final TextView label;

    public final Button button;

    public final TextView caption;

    private HomePagerBinding(ConstraintLayout root, ConstraintLayout content, ViewPager2 pager,
                             AppCompatImageView imageView, FrameLayout frame, LinearLayout container,
                             TabLayout tabs, TextView label, Button button, TextView caption) {
        this.root = root;
        this.content = content;
        this.pager = pager;
        this.imageView = imageView;
        this.frame = frame;
        this.container = container;
        this.tabs = tabs;
        this.label = label;
        this.button = button;
        this.caption = caption;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static HomePagerBinding inflate(LayoutInflater inflater,
                                           ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that attachToParent alone decides whether addView runs;
        // when it is true, parent must be non-null or addView throws.
        View root = inflater.inflate(LayoutIds.home_pager, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomePagerBinding bind(View rootView) {
        // Set before every lookup. If tabs is the first absent child, the five earlier lookups
        // have passed, id holds ViewIds.home_tabs at the break, and label, button and caption are
        // never searched.
        int id;
        // A missing child breaks out of the block so its resource name can be reported.
        missingId: {
            id = ViewIds.home_content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, ViewIds.home_content);
            if (content == null) {
                break missingId;
            }

            // ViewIds.home_pager names the ViewPager2 child and is separate from
            // LayoutIds.home_pager, which inflate uses for the whole layout, so the two constants
            // are not interchangeable.
            id = ViewIds.home_pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, ViewIds.home_pager);
            if (pager == null) {
                break missingId;
            }

            id = ViewIds.home_image;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, ViewIds.home_image);
            if (imageView == null) {
                break missingId;
            }

            id = ViewIds.home_frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, ViewIds.home_frame);
            if (frame == null) {
                break missingId;
            }

            id = ViewIds.home_container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, ViewIds.home_container);
            if (container == null) {
                break missingId;
            }

            id = ViewIds.home_tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, ViewIds.home_tabs);
            if (tabs == null) {
                break missingId;
            }

            id = ViewIds.home_label;
            TextView label = ViewBindings.findChildViewById(rootView, ViewIds.home_label);
            if (label == null) {
                break missingId;
            }

            id = ViewIds.home_button;
            Button button = ViewBindings.findChildViewById(rootView, ViewIds.home_button);
            if (button == null) {
                break missingId;
            }

            id = ViewIds.home_caption;
            TextView caption = ViewBindings.findChildViewById(rootView, ViewIds.home_caption);
            if (caption == null) {
                break missingId;
            }

            // Only reached with all nine children found; the root is cast to ConstraintLayout
            // here, so a root of another type throws a ClassCastException instead of the
            // missing-view error.
            return new HomePagerBinding((ConstraintLayout) rootView, content, pager, imageView, frame,
                    container, tabs, label, button, caption);
        }
        // getResourceName maps the ID to its package:type/entry name for the message; the
        // exception type is NullPointerException even though nothing was dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
