/*
 * Gathers Android resource ids for the order screens into public static int fields that other code
 * reads by name. Nineteen fields hold literal numbers, eighteen copy their values from R.string,
 * and one sits in a nested class named string so it reads like R's own layout. Nothing here reads
 * or changes the fields; callers use them directly.
 */
package br.com.jalvirel.gastro.modules.orders.ui;

import br.com.jalvirel.gastro.R;

// Resource ids, named after their hexadecimal values.
public final class OrderResources {
  /**
   * These ids are written as literals rather than read from R, so they keep these exact numbers
   * whatever R holds.
   */
  public static int resId7f1202bd = 2131886781;

  public static int resId7f1202be = 2131886782;

  public static int resId7f1202c1 = 2131886785;

  public static int resId7f1202c2 = 2131886786;

  public static int resId7f1202c3 = 2131886787;

  public static int resId7f1202c4 = 2131886788;

  public static int resId7f1202c6 = 2131886790;

  public static int resId7f1202c7 = 2131886791;

  public static int resId7f1202c8 = 2131886792;

  public static int resId7f1202e8 = 2131886824;

  public static int resId7f1202e9 = 2131886825;

  public static int resId7f1202ea = 2131886826;

  public static int resId7f1202eb = 2131886827;

  public static int resId7f1202ec = 2131886828;

  public static int resId7f1202ed = 2131886829;

  public static int resId7f1202ef = 2131886831;

  public static int resId7f1202f0 = 2131886832;

  public static int resId7f120305 = 2131886853;

  public static int resId7f120307 = 2131886855;

    // Named ids, taken from R.
    public static int cashTitle = R.string.cashTitle;
    /**
     * Each of these is copied from R.string when OrderResources is first initialized, which
     * happens on first access to any of its fields.
     */
    public static int creditCardTitle = R.string.creditCardTitle;
    public static int deliveryFee = R.string.deliveryFee;
    public static int deliveryTitle = R.string.deliveryTitle;
    public static int discount = R.string.discount;
    public static int headerTitle = R.string.headerTitle;
    public static int machineTitle = R.string.machineTitle;
    public static int messageToCustomer = R.string.messageToCustomer;
    public static int moneyTitle = R.string.moneyTitle;
    public static int orderCompany = R.string.orderCompany;
    public static int orderFooterTitle = R.string.orderFooterTitle;
    public static int orderNumber = R.string.orderNumber;
    public static int orderResId02 = R.string.orderResId02;
    public static int paymentMoneyWithChange = R.string.paymentMoneyWithChange;
    public static int paymentMoneyWithoutChange = R.string.paymentMoneyWithoutChange;
    public static int pickUpTitle = R.string.pickUpTitle;
    public static int subTotal = R.string.subTotal;
    public static int total = R.string.total;

  /** Read as OrderResources.string.templateComment, like a nested class of R. */
  public static final class string {
    /**
     * The nested class is initialized on its own first use, separately from the outer class's
     * fields.
     */
    public static int templateComment = R.string.templateComment;
  }
}
