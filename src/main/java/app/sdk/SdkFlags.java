package app.sdk;

import android.app.PendingIntent;
import android.os.Build;

public final class SdkFlags {
    // PendingIntent.FLAG_MUTABLE on API 31 and above, no flag before.
    public static final int PENDING_INTENT_MUTABILITY_FLAG;

    static {
        // Zero on older releases, so OR-ing it into PendingIntent flags changes nothing there.
        PENDING_INTENT_MUTABILITY_FLAG = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
    }
}
