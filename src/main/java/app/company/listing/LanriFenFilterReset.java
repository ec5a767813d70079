package app.company.listing;

import br.com.jalvirel.gastro.modules.company.listing.CompanyFiltersView;
import br.com.jalvirel.gastro.modules.company.listing.LanriFenArg;

public final class LanriFenFilterReset {
  public static void resetFilter(CompanyFiltersView $this$resetFilter) {
    // The mask 127 is 0b1111111, so each of the seven arguments takes its default value.
    LanriFenArg.Filter filter = new LanriFenArg.Filter(null, null, null, null, null, null, null, 127, null);
    $this$resetFilter.setFilter(filter);
  }
}
