/*
 * Exposes the sixteen required children of the filter_sheet layout, whose root is a LinearLayout,
 * as typed public fields. They are five selection filter lists, a grid radio group with three
 * radio buttons, a seek bar, an app bar, a toolbar, a button, a container and two text views.
 * inflate creates the tree from LayoutIds.filter_sheet and hands the root to bind. bind looks the
 * children up in the same order the fields are declared; if one is absent it stops at once and
 * throws with that child's resource name, so later children are never searched. Only bind calls
 * the private constructor, so each field of a returned instance refers to a found view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.legacy.LayoutIds;
import app.legacy.ViewIds;

import br.com.jalvirel.gastro.modules.filter.components.SelectionFilterList;
import br.com.jalvirel.gastro.utils.views.GridRadioGroup;

import com.google.android.material.appbar.AppBarLayout;

public final class FilterSheetBinding implements ViewBinding {
    /**
     * Private; getRoot exposes it typed as LinearLayout, matching the cast bind applies to the
     * root view.
     */
    private final LinearLayout root;

    public final SelectionFilterList filterList;

    public final LinearLayout container;

    public final Button button;

    public final SelectionFilterList filterList2;

    public final SelectionFilterList filterList3;

    public final SelectionFilterList filterList4;

    public final AppBarLayout appBar;

    /**
     * The group and its three buttons are separate fields; bind searches each button from the
     * sheet's root, not from inside the group, so each button's lookup succeeds or fails on its
     * own.
     */
    public final GridRadioGroup radioGroup;

    public final RadioButton radioButton1;

    public final RadioButton radioButton2;

    public final RadioButton radioButton3;

    public final TextView label;

    public final SelectionFilterList filterList5;

    public final SeekBar seekBar;

    public final Toolbar toolbar;

    public final TextView subtitle;

    /**
     * Takes the views in the same order bind finds them. With seventeen parameters of repeated
     * types, swapping two SelectionFilterList or TextView arguments would still compile but put
     * views in the wrong fields, so keep the call in bind aligned with this signature.
     */
    private FilterSheetBinding(LinearLayout root, SelectionFilterList filterList,
                               LinearLayout container, Button button, SelectionFilterList filterList2,
                               SelectionFilterList filterList3, SelectionFilterList filterList4,
                               AppBarLayout appBar, GridRadioGroup radioGroup, RadioButton radioButton1,
                               RadioButton radioButton2, RadioButton radioButton3, TextView label,
                               SelectionFilterList filterList5, SeekBar seekBar, Toolbar toolbar,
                               TextView subtitle) {
        this.root = root;
        this.filterList = filterList;
        this.container = container;
        this.button = button;
        this.filterList2 = filterList2;
        this.filterList3 = filterList3;
        this.filterList4 = filterList4;
        this.appBar = appBar;
        this.radioGroup = radioGroup;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.label = label;
        this.filterList5 = filterList5;
        this.seekBar = seekBar;
        this.toolbar = toolbar;
        this.subtitle = subtitle;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FilterSheetBinding inflate(LayoutInflater inflater,
                                             ViewGroup parent, boolean attachToParent) {
        // attach is always false here so that the conditional addView below is the only place the
        // root joins parent; a null parent with attachToParent true throws there.
        View root = inflater.inflate(LayoutIds.filter_sheet, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FilterSheetBinding bind(View rootView) {
        // Holds the ID of the lookup in progress. With the first eleven children present and
        // filter_label absent, id is ViewIds.filter_label when the break happens, so the exception
        // names that resource and filter_list_5 onward are not searched.
        int id;
        // A missing child breaks out of the block so its resource name can be reported.
        missingId: {
            id = ViewIds.filter_list;
            SelectionFilterList filterList = ViewBindings.findChildViewById(rootView, ViewIds.filter_list);
            if (filterList == null) {
                break missingId;
            }

            id = ViewIds.filter_container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, ViewIds.filter_container);
            if (container == null) {
                break missingId;
            }

            id = ViewIds.filter_button;
            Button button = ViewBindings.findChildViewById(rootView, ViewIds.filter_button);
            if (button == null) {
                break missingId;
            }

            id = ViewIds.filter_list_2;
            SelectionFilterList filterList2 = ViewBindings.findChildViewById(rootView, ViewIds.filter_list_2);
            if (filterList2 == null) {
                break missingId;
            }

            id = ViewIds.filter_list_3;
            SelectionFilterList filterList3 = ViewBindings.findChildViewById(rootView, ViewIds.filter_list_3);
            if (filterList3 == null) {
                break missingId;
            }

            id = ViewIds.filter_list_4;
            SelectionFilterList filterList4 = ViewBindings.findChildViewById(rootView, ViewIds.filter_list_4);
            if (filterList4 == null) {
                break missingId;
            }

            id = ViewIds.filter_app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, ViewIds.filter_app_bar);
            if (appBar == null) {
                break missingId;
            }

            id = ViewIds.filter_radio_group;
            // Looked up before its buttons, so a layout missing both the group and a button
            // reports the group.
            GridRadioGroup radioGroup = ViewBindings.findChildViewById(rootView, ViewIds.filter_radio_group);
            if (radioGroup == null) {
                break missingId;
            }

            id = ViewIds.filter_radio_button_1;
            RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, ViewIds.filter_radio_button_1);
            if (radioButton1 == null) {
                break missingId;
            }

            id = ViewIds.filter_radio_button_2;
            RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, ViewIds.filter_radio_button_2);
            if (radioButton2 == null) {
                break missingId;
            }

            id = ViewIds.filter_radio_button_3;
            RadioButton radioButton3 = ViewBindings.findChildViewById(rootView, ViewIds.filter_radio_button_3);
            if (radioButton3 == null) {
                break missingId;
            }

            id = ViewIds.filter_label;
            TextView label = ViewBindings.findChildViewById(rootView, ViewIds.filter_label);
            if (label == null) {
                break missingId;
            }

            id = ViewIds.filter_list_5;
            SelectionFilterList filterList5 = ViewBindings.findChildViewById(rootView, ViewIds.filter_list_5);
            if (filterList5 == null) {
                break missingId;
            }

            id = ViewIds.filter_seek_bar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, ViewIds.filter_seek_bar);
            if (seekBar == null) {
                break missingId;
            }

            id = ViewIds.filter_toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, ViewIds.filter_toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.filter_subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, ViewIds.filter_subtitle);
            if (subtitle == null) {
                break missingId;
            }

            // Runs only after all sixteen children are found; the root is cast to LinearLayout
            // last, so a root of another type fails here with a ClassCastException.
            return new FilterSheetBinding((LinearLayout) rootView, filterList, container, button,
                    filterList2, filterList3, filterList4, appBar, radioGroup, radioButton1, radioButton2,
                    radioButton3, label, filterList5, seekBar, toolbar, subtitle);
        }
        // The integer ID is turned into its package:type/entry name so the thrown message
        // identifies which required view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
