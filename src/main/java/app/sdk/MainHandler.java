/*
 * Handler running on the given looper that also stores Looper.getMainLooper(), whatever looper is
 * passed to either constructor.
 */
package app.sdk;

import android.os.Handler;
import android.os.Looper;

public class MainHandler extends Handler {

    private final Looper mainLooper;

    public MainHandler(Looper looper) {
        super(looper);
        this.mainLooper = Looper.getMainLooper();
    }

    public MainHandler(Looper looper, Callback callback) {
        super(looper, callback);
        this.mainLooper = Looper.getMainLooper();
    }
}
