package app.transitions;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyListProvider {

  /**
   * The argument is never read; the result depends only on CollectionsKt.emptyList().
   */
  public static List emptyList(EventParams feature) {
    return CollectionsKt.emptyList();
  }
}
