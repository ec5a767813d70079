package cardresources;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class ValidationErrorMessage {
    public static int addCardSubtitle = R.string.addCardSubtitle;
    public static int addCardTitle = R.string.addCardTitle;
    public static int cancelButton = R.string.cancelButton;
    public static int cardName = R.string.cardName;
    public static int cardNumber = R.string.cardNumber;
    public static int cvv = R.string.cvv;
    public static int cvvHint = R.string.cvvHint;
    public static int expirationDate = R.string.cardExpirationDate;
    public static int expirationDateHint = R.string.expirationDateHint;
    public static int holderDocument = R.string.holderDocument;
    public static int holderName = R.string.holderName;
    public static int okButton = R.string.okButton;
    public static int saveButton = R.string.saveButton;
    public static int unknownCard = R.string.unknownCard;
    public static int unknownError = R.string.unknownError;
}
