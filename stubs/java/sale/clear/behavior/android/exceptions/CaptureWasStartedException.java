// Part of the stand-in for the ClearSale Behavior Analytics SDK (sale.clear.behavior:sdk-behavior),
// which no registry here serves. Written for this project from its callers; not ClearSale's code.
package sale.clear.behavior.android.exceptions;

/** start() was called again before stop(). */
public class CaptureWasStartedException extends Exception {
    public CaptureWasStartedException(String message) {
        super(message);
    }
}
