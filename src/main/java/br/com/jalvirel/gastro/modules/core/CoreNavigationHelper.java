package br.com.jalvirel.gastro.modules.core;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

public final class CoreNavigationHelper {
  /**
   * Mask 6 nulls both bundle and onOpened, mask 2 only the bundle. The destination id is always
   * passed through.
   */
  public static void openFragmentDefault(CoreView coreView, int destinationId, Bundle bundle,
      Function0 onOpened, int defaultsMask, Object superCall) {
    // Any non-null super-call marker throws before navigating.
    if (superCall != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openFragment");
    }
    // Bits 2 and 4 of the mask mark the arguments left at their null defaults.
    coreView.showTab(destinationId, (defaultsMask & 2) != 0 ? null : bundle,
        (defaultsMask & 4) != 0 ? null : onOpened);
  }
}
