/*
 * Assigns the given ConfigStore to the target fragment's remoteConfigProvider field; a null
 * argument is stored as given.
 */
package addcard;

import br.com.jalvirel.gastro.modules.card.adding.ui.AddCardBottomDialogFragment;
import app.remoteconfig.ConfigStore;

public final class AddCardFactoryBinder {
   public static void bindFactory(AddCardBottomDialogFragment target, ConfigStore factory) {
        target.remoteConfigProvider = factory;
   }
}
