package app.adid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AdvertisingIdProxyBase implements IInterface {
    private final IBinder descriptor;
    private final String serviceName;

    protected AdvertisingIdProxyBase(IBinder binder, String str) {
        this.descriptor = binder;
        this.serviceName = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    }

    /**
     * Every request starts with the interface token, which the receiving binder checks before it
     * reads any arguments.
     */
    protected final Parcel newRequestParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.serviceName);
        return obtain;
    }

    /**
     * Always recycles the request. The returned reply belongs to the caller, who must recycle it
     * after reading.
     */
    protected final Parcel transact(int code, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.descriptor.transact(code, parcel, obtain, 0);
            // Rethrows any exception the remote side wrote into the reply.
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.descriptor;
    }
}
