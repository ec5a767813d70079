/*
 * Shared plumbing for binder proxies. newRequestParcel starts a request with the interface token,
 * transact sends it to the remote binder and hands back the reply, and asBinder exposes that
 * binder.
 */
package app.adid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AdvertisingIdProxyBase implements IInterface {
    private final IBinder remote;
    private final String serviceName;

    protected AdvertisingIdProxyBase(IBinder binder, String descriptor) {
        this.remote = binder;
        this.serviceName = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    }

    protected final Parcel newRequestParcel() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(this.serviceName);
        return request;
    }

    /**
     * Always recycles the request in finally, so callers must not reuse it. Returns the reply
     * unrecycled, and the caller owns it. On a RuntimeException the reply is recycled before
     * rethrowing.
     */
    protected final Parcel transact(int code, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes this a blocking two-way call, so the reply is filled when it returns.
            this.remote.transact(code, parcel, reply, 0);
            // Rethrows any exception the remote side wrote into the reply before any result is
            // read.
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
