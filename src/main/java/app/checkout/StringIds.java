/*
 * Holds string resource ids in public static int fields for code that asks for text by id. The
 * first block stores literal numbers, and the second block copies values from the generated R
 * class when StringIds is initialized. No field is final, so one assignment anywhere replaces the
 * id for every later reader.
 */
package app.checkout;

import br.com.jalvirel.gastro.R;

/**
 * String resource ids.
 */
public final class StringIds {

  /**
   * stringIdA through stringIdQ are consecutive values, each one more than the one before it.
   * stringIdA is 2131886279 and stringIdQ is 2131886295, so the seventeen fields fill one unbroken
   * run.
   */
  public static int stringIdA = 2131886279;

  public static int stringIdB = 2131886280;

  public static int stringIdC = 2131886281;

  public static int stringIdD = 2131886282;

  public static int stringIdE = 2131886283;

  public static int stringIdF = 2131886284;

  public static int stringIdG = 2131886285;

  public static int stringIdH = 2131886286;

  public static int stringIdI = 2131886287;

  public static int stringIdJ = 2131886288;

  public static int stringIdK = 2131886289;

  public static int stringIdL = 2131886290;

  public static int stringIdM = 2131886291;

  public static int stringIdN = 2131886292;

  public static int stringIdO = 2131886293;

  public static int stringIdP = 2131886294;

  public static int stringIdQ = 2131886295;

  /**
   * stringIdR is outside the run above, because its value does not follow on from stringIdQ.
   */
  public static int stringIdR = 2131886752;

  /**
   * The stringIdSmall fields rise with their letter, but in short runs with gaps. For example, A
   * to C are consecutive, then the values jump by seven before D.
   */
  public static int stringIdSmallA = 2131886167;

  public static int stringIdSmallB = 2131886168;

  public static int stringIdSmallC = 2131886169;

  public static int stringIdSmallD = 2131886176;

  public static int stringIdSmallE = 2131886177;

  public static int stringIdSmallF = 2131886178;

  public static int stringIdSmallG = 2131886179;

  public static int stringIdSmallH = 2131886180;

  public static int stringIdSmallI = 2131886186;

  public static int stringIdSmallJ = 2131886187;

  public static int stringIdSmallK = 2131886188;

  public static int stringIdSmallL = 2131886189;

  public static int stringIdSmallM = 2131886243;

  public static int stringIdSmallN = 2131886259;

  public static int stringIdSmallO = 2131886260;

  public static int stringIdSmallP = 2131886261;

  public static int stringIdSmallQ = 2131886262;

  public static int stringIdSmallR = 2131886269;

  public static int stringIdSmallS = 2131886270;

  public static int stringIdSmallT = 2131886271;

  public static int stringIdSmallU = 2131886272;

  public static int stringIdSmallV = 2131886273;

  public static int stringIdSmallW = 2131886274;

  public static int stringIdSmallX = 2131886275;

  /**
   * stringIdSmallY skips one value after stringIdSmallX. stringIdSmallZ is exactly one below
   * stringIdA, so the two lettered groups meet at that point.
   */
  public static int stringIdSmallY = 2131886277;

  public static int stringIdSmallZ = 2131886278;

    // Named ids, taken from R.
    public static int addProductLabel = R.string.addProductLabel;
    public static int cardBrandDismiss = R.string.cardBrandDismiss;
    public static int cardBrandTitle = R.string.cardBrandTitle;
    public static int cartTitle = R.string.cartTitle;
    public static int cart_text_button = R.string.cart_text_button;
    public static int cashbackTitle = R.string.cashbackTitle;
    public static int checkoutButton = R.string.checkoutButton;
    public static int checkoutTitle = R.string.checkoutTitle;
    public static int checkout_invoice_document_bottom_sheet_subtitle = R.string.checkout_invoice_document_bottom_sheet_subtitle;
    public static int checkout_invoice_document_bottom_sheet_title = R.string.checkout_invoice_document_bottom_sheet_title;
    public static int checkout_invoice_document_invalid_document = R.string.checkout_invoice_document_invalid_document;
    public static int companyLabel = R.string.companyLabel;
    public static int confirm = R.string.confirm;
    public static int couponButtonText = R.string.couponButtonText;
    public static int cvvError = R.string.cvvError;
    public static int defaultCount = R.string.defaultCount;
    public static int cvvPlaceholder = R.string.cvvPlaceholder;
    public static int cvvTitle = R.string.cvvTitle;
    public static int deliveryModeSectionTitle = R.string.deliveryModeSectionTitle;
    public static int dismiss = R.string.dismiss;
    public static int iconDescription = R.string.iconDescription;
    public static int invoiceDocumentAction = R.string.invoiceDocumentAction;
    public static int invoiceDocumentEmpty = R.string.invoiceDocumentEmpty;
    public static int invoiceDocumentLabel = R.string.invoiceDocumentLabel;
    public static int invoiceDocumentPlaceholder = R.string.invoiceDocumentPlaceholder;
    public static int invoiceDocumentTitle = R.string.invoiceDocumentTitle;
    public static int moneyChangeError = R.string.moneyChangeError;
    public static int moneyChangePlaceholder = R.string.moneyChangePlaceholder;
    public static int moneyChangeTitle = R.string.moneyChangeTitle;
    public static int muchPlusLabelHighlight = R.string.muchPlusLabelHighlight;
    public static int muchPlusLabelText = R.string.muchPlusLabelText;
    public static int noDialogMessage = R.string.noDialogMessage;
    public static int orderSummaryTitle = R.string.orderSummaryTitle;
    public static int paymentMethodTitle = R.string.paymentMethodTitle;
    public static int primaryButtonText = R.string.primaryButtonText;
    public static int processDone = R.string.processDone;
    public static int processing = R.string.processing;
    public static int processingPayment = R.string.processingPayment;
    public static int processingPixPayment = R.string.processingPixPayment;
    public static int removingProductMessage = R.string.removingProductMessage;
    public static int secondaryButtonText = R.string.secondaryButtonText;
    public static int sectionLabel = R.string.sectionLabel;
    public static int sectionTitle = R.string.sectionTitle;
    public static int suggestionsTitle = R.string.suggestionsTitle;
}
