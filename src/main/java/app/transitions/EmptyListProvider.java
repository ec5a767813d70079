package app.transitions;

import java.util.List;

import androidx.navigation.NavDeepLink;
import kotlin.collections.CollectionsKt;
import transitions.ActivityFeature;

public final class EmptyListProvider {

  /**
   * The argument is never read; the result depends only on CollectionsKt.emptyList().
   */
  public static List<NavDeepLink> emptyList(ActivityFeature feature) {
    return CollectionsKt.emptyList();
  }
}
