/*
 * Builds query parameters from an event: the user's analytics map with null values dropped, or an
 * empty map when the user or map is missing, plus an "index" entry holding the story's name.
 */
package app.analytics.retro;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import retro.user.LottieStory;
import retro.user.UserRetro;
import app.common.util.MapExtensionsKt;

public final class QueryParamsKt {
  public static Map buildQueryParams(RetroAnalyticsEvent event) {
    UserRetro userRetro = event.getUserRetro();
    Map analytics = userRetro != null ? userRetro.getAnalytics() : null;
    Map userParams = analytics != null ? MapExtensionsKt.removeNullValues(analytics) : null;
    if (userParams == null) {
      userParams = MapsKt.emptyMap();
    }
    LottieStory story = event.getStory();
    Map indexParams = MapsKt.mapOf(TuplesKt.to("index", story != null ? story.getName() : null));
    // Entries on the right win key clashes, so "index" replaces any such key from analytics; {a=1,
    // b=null} with story name x gives {a=1, index=x}, and a missing story gives {a=1}.
    return MapsKt.plus(userParams,
        MapExtensionsKt.removeNullValues(indexParams));
  }

  public static LottieStory getPageInfo(RetroAnalyticsEvent event) {
    return null;
  }

  public static UserRetro getFilterInfo(RetroAnalyticsEvent event) {
    return null;
  }
}
