// Stand-in for the Google Places SDK's com.google.android.libraries.places.api.Places (not Google's
// code): the real SDK 6.x brings Compose 1.10, so it is not in the build. Only the members the app
// calls; it keeps the key and answers whether initialize() ran.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
  private static String apiKey;

  private Places() {}

  public static synchronized void initialize(Context context, String key) {
    apiKey = key;
  }

  public static synchronized boolean isInitialized() {
    return apiKey != null;
  }
}
