/*
 * Builds the main screen launch intent through MainScreenLauncher, replacing arguments flagged in
 * a bitmask with their defaults before delegating to createIntent.
 */
package br.com.jalvirel.gastro.modules.deeplink;

import android.content.Context;
import android.content.Intent;

public final class DeepLinkIntentFactory {

    public static Intent getLaunchIntent(MainScreenLauncher mainLauncher,
                                         Context context,
                                         MainScreenLauncher.LaunchPage launchPageKey,
                                         Integer launchSubPageKey,
                                         int mask,
                                         Object handler) {

        // A non-null handler always throws, so callers must pass null.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getLaunchIntent");
        } else {
            // Bits set in mask mark arguments that take their default value
            if ((mask & 2) != 0) {
                launchPageKey = MainScreenLauncher.LaunchPage.LaunchPageDefault.INSTANCE;
            }

            if ((mask & 4) != 0) {
                launchSubPageKey = null;
            }

            return mainLauncher.createIntent(context, launchPageKey, launchSubPageKey);
        }

    }

}
