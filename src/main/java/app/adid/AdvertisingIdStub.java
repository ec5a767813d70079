/*
 * Turns a raw binder into the service interface. A null binder gives null. A binder with a local
 * implementation for the descriptor is returned as is.
 */
package app.adid;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdvertisingIdStub extends AdvertisingIdBinder implements AdvertisingIdService {
    public static AdvertisingIdService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        if (queryLocalInterface instanceof AdvertisingIdService) {
            return (AdvertisingIdService) queryLocalInterface;
        }
        // Any other binder, such as one from another process, is wrapped in a proxy that marshals
        // each call.
        return new AdvertisingIdProxy(iBinder);
    }
}
