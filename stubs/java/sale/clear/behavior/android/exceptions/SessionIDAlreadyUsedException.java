// Part of the stand-in for the ClearSale Behavior Analytics SDK (sale.clear.behavior:sdk-behavior),
// which no registry here serves. Written for this project from its callers; not ClearSale's code.
package sale.clear.behavior.android.exceptions;

/** A session id was given to collectDeviceInformation a second time. */
public class SessionIDAlreadyUsedException extends Exception {
    public SessionIDAlreadyUsedException(String message) {
        super(message);
    }
}
