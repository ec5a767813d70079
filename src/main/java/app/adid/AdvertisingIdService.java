/*
 * Operations a caller can run on the advertising-ID service. Every call crosses a binder and may
 * throw RemoteException.
 */
package app.adid;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
    String getId() throws RemoteException;
    boolean isLimitAdTrackingEnabled() throws RemoteException;
    boolean setLimitAdTracking(boolean limitAdTracking) throws RemoteException;
}
