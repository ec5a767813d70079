/*
 * Injection entry point that HiltBottomSheetFragment calls once, with itself as the fragment.
 */
package app.card3;

import br.com.jalvirel.gastro.modules.card.editing.ui.EditCardBottomDialogFragment;

public interface FragmentInjector {
    void inject(EditCardBottomDialogFragment helper);
}
