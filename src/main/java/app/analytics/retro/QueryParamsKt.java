package app.analytics.retro;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import retro.user.LottieStory;
import retro.user.UserRetro;
import app.common.util.MapExtensionsKt;

public final class QueryParamsKt {
  public static Map buildQueryParams(RetroAnalyticsEvent $this$buildQueryParams) {
    RetroAnalyticsEvent retroAnalyticsEvent = $this$buildQueryParams;
    UserRetro userRetro = retroAnalyticsEvent.getUserRetro();
    Map $this$removeNullValues$iv = userRetro != null ? userRetro.getAnalytics() : null;
    Map userParams = $this$removeNullValues$iv != null ? MapExtensionsKt.removeNullValues($this$removeNullValues$iv) : null;
    // A missing user or missing analytics gives an empty map, never null.
    if (userParams == null) {
      userParams = MapsKt.emptyMap();
    }
    LottieStory story = retroAnalyticsEvent.getStory();
    // "index" holds the story name and is dropped when there is no story or name. With a duplicate
    // key, plus keeps the right-hand value, so this overrides a user "index".
    Map add$iv = MapsKt.mapOf(TuplesKt.to("index", story != null ? story.getName() : null));
    return MapsKt.plus(userParams,
        MapExtensionsKt.removeNullValues(add$iv));
  }

  public static LottieStory getPageInfo(RetroAnalyticsEvent $this$pageInfo) {
    return null;
  }

  public static UserRetro getFilterInfo(RetroAnalyticsEvent $this$filterInfo) {
    return null;
  }
}
