/*
 * Four static accessors ignore their NavigableFeature argument and return transition functions
 * held by DefaultTransitions.INSTANCE.
 */
package app.transitions;

import br.com.jalvirel.gastro.modules.foundation.ui.arch.DefaultTransitions;

import kotlin.jvm.functions.Function1;

public final class TransitionProviders {

  public static Function1 inTransition(NavigableFeature feature) {
    return DefaultTransitions.INSTANCE.getEnterTransition();
  }

  public static Function1 outTransition(NavigableFeature feature) {
    return DefaultTransitions.INSTANCE.getExitTransition();
  }

  /**
   * enterTransition and exitTransition return the pop variants, while inTransition and
   * outTransition return the plain enter and exit transitions.
   */
  public static Function1 enterTransition(NavigableFeature feature) {
    return DefaultTransitions.INSTANCE.getPopEnterTransition();
  }

  public static Function1 exitTransition(NavigableFeature feature) {
    return DefaultTransitions.INSTANCE.getPopExitTransition();
  }
}
