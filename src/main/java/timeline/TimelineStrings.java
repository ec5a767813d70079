package timeline;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids of the order timeline steps, read under these names, taken from R. Fields are public,
 * static and not final, as in the other id holders.
 */
public final class TimelineStrings {
    public static int addressLabel = R.string.addressLabel;
    public static int addressTitle = R.string.addressTitle;
    public static int confirmationMessage = R.string.confirmationMessage;
    public static int confirmationTitle = R.string.confirmationTitle;
    public static int confirmedStepMessage = R.string.confirmedStepMessage;
    public static int confirmedStepTitle = R.string.confirmedStepTitle;
    public static int courierMessage = R.string.courierMessage;
    public static int courierTitle = R.string.courierTitle;
    public static int courierWaitingMessage = R.string.courierWaitingMessage;
    public static int deliveryStepTitle = R.string.deliveryStepTitle;
    public static int pickupLabel = R.string.pickupLabel;
    public static int pickupTitle = R.string.pickupTitle;
    public static int sentStepMessage = R.string.sentStepMessage;
    public static int sentStepTitle = R.string.sentStepTitle;
    public static int waitingPaymentTitle = R.string.waitingPaymentTitle;
}
