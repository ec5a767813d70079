/*
 * Supplies the name string from AddCardViewModelName, and checkNotNullFromProvides throws on null
 * instead of returning it.
 */
package addcard;

import dagger.internal.Preconditions;
import app.factory.FactoryContract;

public final class AddCardViewModelKey implements FactoryContract {

    public static String viewModelKey() {
        return Preconditions.checkNotNullFromProvides(AddCardViewModelName.viewModelName());
    }
}
