/*
 * AddCardBottomSheetBase casts its generated component to this type and calls inject once.
 */
package addcard;

import br.com.jalvirel.gastro.modules.card.adding.ui.AddCardBottomDialogFragment;

public interface AddCardInjector {
    void inject(AddCardBottomDialogFragment fragment);
}
