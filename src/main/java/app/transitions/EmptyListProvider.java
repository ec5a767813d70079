package app.transitions;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyListProvider {

  /**
   * The argument is never read; the result depends only on CollectionsKt.m().
   */
  public static List emptyList(EventParams feature) {
    return CollectionsKt.m();
  }
}
