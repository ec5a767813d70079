/*
 * Returns the view model class name from ViewModelNames, passed through
 * ProviderUtils.checkNotNull.
 */
package app.mgm;

import app.util.ProviderUtils;
import app.factory.FactoryContract;

public final class ViewModelKeyProvider implements FactoryContract {
  public static String getInstance() {
    return ProviderUtils.checkNotNull(ViewModelNames.getClassName());
  }
}
