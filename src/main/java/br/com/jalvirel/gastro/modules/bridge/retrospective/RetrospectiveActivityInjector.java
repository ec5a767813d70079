package br.com.jalvirel.gastro.modules.bridge.retrospective;

/** Injects the fields of a RetrospectiveActivity. */
public interface RetrospectiveActivityInjector {
  /**
   * HiltRetrospectiveActivity.inject() calls this once per activity.
   */
  void inject(RetrospectiveActivity retrospectiveActivity);
}
