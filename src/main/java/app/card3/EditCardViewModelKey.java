/*
 * Returns the class name from EditCardViewModelName after passing it through
 * ProviderUtils.checkNotNull.
 */
package app.card3;

import app.factory.FactoryContract;
import app.util.ProviderUtils;

public final class EditCardViewModelKey implements FactoryContract {

    public static String provide() {
        return ProviderUtils.checkNotNull(EditCardViewModelName.name());
    }
}
