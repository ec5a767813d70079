/*
 * Hands string resource ids to callers as static fields. Every field holds the id of the string
 * resource with exactly its own name. A field and its resource must therefore be renamed together,
 * or the R reference stops compiling.
 */
package order.navigation;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class OrderStatusCodes {
    /**
     * Names run in character-code order, so every upper-case name comes before the lower-case ones
     * that start at cancelledLabel.
     */
    public static int CALL_OPTIONS_TITLE = R.string.CALL_OPTIONS_TITLE;
    public static int CALL_PERMISSION_MESSAGE = R.string.CALL_PERMISSION_MESSAGE;
    public static int CALL_PERMISSION_TITLE = R.string.CALL_PERMISSION_TITLE;
    /**
     * CANCELED, cancelledLabel and status_cancelled are three separate resources, each spelled as
     * its own name.
     */
    public static int CANCELED = R.string.CANCELED;
    public static int COMPLETED_TIME_FORMAT = R.string.COMPLETED_TIME_FORMAT;
    public static int CONFIRMED = R.string.CONFIRMED;
    public static int DEFAULT_TITLE = R.string.DEFAULT_TITLE;
    public static int DELIVERED = R.string.DELIVERED;
    public static int ESTIMATED_TIME_FORMAT = R.string.ESTIMATED_TIME_FORMAT;
    public static int MANUAL_TITLE = R.string.MANUAL_TITLE;
    public static int NEGATIVE = R.string.NEGATIVE;
    /**
     * ORDER_PAYMENT_TEXT and ORDER_PAYMENT_DONE_TEXT are two separate resources.
     */
    public static int ORDER_PAYMENT_DONE_TEXT = R.string.ORDER_PAYMENT_DONE_TEXT;
    public static int ORDER_PAYMENT_TEXT = R.string.ORDER_PAYMENT_TEXT;
    public static int PAYMENT_PROCESSING_TITLE = R.string.PAYMENT_PROCESSING_TITLE;
    public static int PERMISSION_DENIED_MESSAGE = R.string.PERMISSION_DENIED_MESSAGE;
    public static int PICKUP_READY = R.string.PICKUP_READY;
    public static int POSITIVE = R.string.POSITIVE;
    public static int WARNING_TITLE = R.string.WARNING_TITLE;
    public static int cancelledLabel = R.string.cancelledLabel;
    public static int commentsLabel = R.string.commentsLabel;
    public static int copyQrCode = R.string.copyQrCode;
    public static int currentOrders = R.string.currentOrders;
    public static int deliveredDescription = R.string.deliveredDescription;
    public static int deliveredText = R.string.deliveredText;
    /**
     * doneLabel, done_button and done_title are three different resources, and the button's hint
     * has an id of its own.
     */
    public static int doneLabel = R.string.doneLabel;
    public static int done_button = R.string.done_button;
    public static int done_button_hint = R.string.done_button_hint;
    public static int done_title = R.string.done_title;
    public static int emptyOrdersButton = R.string.emptyOrdersButton;
    public static int foodReviewLabel = R.string.foodReviewLabel;
    public static int helpLink = R.string.helpLink;
    public static int helpMessage = R.string.helpMessage;
    public static int helpTitle = R.string.helpTitle;
    public static int notificationsAlertAction = R.string.notificationsAlertAction;
    public static int notificationsAlertMessage = R.string.notificationsAlertMessage;
    public static int notificationsAlertTitle = R.string.notificationsAlertTitle;
    public static int openedLabel = R.string.openedLabel;
    public static int order_code_label = R.string.order_code_label;
    public static int ordersTitle = R.string.ordersTitle;
    public static int pastOrders = R.string.pastOrders;
    public static int preparingForDeliveryDescription = R.string.preparingForDeliveryDescription;
    public static int preparingForPickupDescription = R.string.preparingForPickupDescription;
    /**
     * preparingText and readyText each sit beside a separate description resource. The waiting
     * state has waitingDescription and also two texts, waitingCompanyText and waitingPaymentText.
     */
    public static int preparingText = R.string.preparingText;
    public static int qrCodeCopied = R.string.qrCodeCopied;
    public static int readyDescription = R.string.readyDescription;
    public static int readyText = R.string.readyText;
    public static int reviewTitle = R.string.reviewTitle;
    public static int serviceReviewLabel = R.string.serviceReviewLabel;
    /**
     * The status_ names match the ic_status_ drawables in DrawableIds for cancelled, done,
     * on_the_way, waiting_confirmation and waiting_pix_payment. status_preparing_order and
     * status_ready have no drawable with the same suffix there. ic_status_in_progress has no
     * string with its suffix here.
     */
    public static int status_cancelled = R.string.status_cancelled;
    public static int status_done = R.string.status_done;
    public static int status_on_the_way = R.string.status_on_the_way;
    public static int status_preparing_order = R.string.status_preparing_order;
    public static int status_ready = R.string.status_ready;
    public static int status_waiting_confirmation = R.string.status_waiting_confirmation;
    public static int status_waiting_pix_payment = R.string.status_waiting_pix_payment;
    public static int waitingCompanyText = R.string.waitingCompanyText;
    public static int waitingDescription = R.string.waitingDescription;
    public static int waitingPaymentText = R.string.waitingPaymentText;
}
