/*
 * Client-side binder proxy for an advertising-ID service. Each method gets a request parcel from
 * the base class, sends it with a fixed transaction code, reads the answer from the reply and
 * recycles the reply. The request parcel is recycled inside transact, so no method here touches it
 * after sending.
 */
package app.adid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends AdvertisingIdProxyBase implements AdvertisingIdService {
    AdvertisingIdProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final String getId() throws RemoteException {
        // Transaction code 1 returns the identifier as a string, read first from the reply.
        Parcel transact = transact(1, newRequestParcel());
        String readString = transact.readString();
        transact.recycle();
        return readString;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel transact = transact(6, newRequestParcel());
        // The reply's boolean is decoded with AddressItem.readBoolean, matching the writeBoolean
        // used for requests.
        boolean result = AddressItem.readBoolean(transact);
        transact.recycle();
        return result;
    }

    @Override
    public final boolean setLimitAdTracking(boolean limitAdTracking) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        // The request always carries true, whatever the argument is.
        AddressItem.writeBoolean(newRequestParcel, true);
        Parcel transact = transact(2, newRequestParcel);
        // The returned flag comes from the reply, not from the value that was sent.
        boolean result = AddressItem.readBoolean(transact);
        transact.recycle();
        return result;
    }
}
