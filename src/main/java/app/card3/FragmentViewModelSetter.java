package app.card3;

import app.remoteconfig.ConfigStore;

import br.com.jalvirel.gastro.modules.card.editing.ui.EditCardBottomDialogFragment;

public final class FragmentViewModelSetter {

    /**
     * Assigns {@code model} to the {@code remoteConfigProvider} field of the given fragment.
     *
     * @param helper The fragment to update.
     * @param model The value to be assigned to the field.
     */
    public static void setViewModel(EditCardBottomDialogFragment helper, ConfigStore model) {
        // Writes the fragment's remoteConfigProvider field directly; the value is stored as given,
        // with no null check.
        helper.remoteConfigProvider = model;
    }

}
