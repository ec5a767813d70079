/*
 * Returns an empty map for every view event; the event argument is never read.
 */
package br.com.jalvirel.gastro.modules.company;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class CompanyStateDefaults {
  public static Map<String, Object> getDefaultState(CompanyViewModel.ViewEvent event) {
    return MapsKt.emptyMap();
  }
}
