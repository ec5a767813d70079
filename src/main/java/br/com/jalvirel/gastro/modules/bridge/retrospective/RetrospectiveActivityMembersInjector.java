/*
 * Writes the RetrospectiveFeature dependency straight into the activity's field, which must stay
 * visible from this package; no null check is made.
 */
package br.com.jalvirel.gastro.modules.bridge.retrospective;

import retrospective.RetrospectiveFeature;

/** Sets the injected fields of RetrospectiveActivity. */
public final class RetrospectiveActivityMembersInjector {

  public static void injectRetrospectiveFeature(RetrospectiveActivity instance,
      RetrospectiveFeature retrospectiveFeature) {
    instance.retrospectiveFeature = retrospectiveFeature;
  }
}
