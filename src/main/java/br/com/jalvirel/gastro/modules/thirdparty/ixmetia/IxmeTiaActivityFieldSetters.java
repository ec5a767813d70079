/*
 * setViewModels stores the String-keyed handler map in the activity's handlers field as the same
 * map reference.
 */
package br.com.jalvirel.gastro.modules.thirdparty.ixmetia;

import java.util.Map;

public final class IxmeTiaActivityFieldSetters {
  public static void setViewModels(IxmeTiaActivity instance, Map<String, IxmeTiaMethodHandler> viewModels) {
    instance.handlers = viewModels;
  }
}
