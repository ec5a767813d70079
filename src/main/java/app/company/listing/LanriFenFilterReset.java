package app.company.listing;

import br.com.jalvirel.gastro.modules.company.listing.CompanyFiltersView;
import br.com.jalvirel.gastro.modules.company.listing.LanriFenArg;

public final class LanriFenFilterReset {
  public static void resetFilter(CompanyFiltersView view) {
    // The default filter: every argument takes its default value.
    LanriFenArg.Filter filter = LanriFenArg.Filter.Companion.getDefault();
    view.setFilter(filter);
  }
}
