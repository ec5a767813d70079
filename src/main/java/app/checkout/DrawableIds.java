/*
 * Holds drawable resource ids in public static int fields. Five are fixed literal numbers and
 * seven are copied from the generated R class when this class is initialized. No field is final,
 * so an assignment anywhere changes the id for every later reader.
 */
package app.checkout;

import br.com.jalvirel.gastro.R;

/**
 * Drawable resource ids.
 */
public final class DrawableIds {

    public static int drawableIdA = 2131230945;

    public static int drawableIdB = 2131230946;

    public static int drawableIdC = 2131230985;

    public static int drawableIdD = 2131231048;

    public static int drawableIdE = 2131231143;

    // Named ids, taken from R.
    public static int appliedCouponIcon = R.drawable.applied_coupon_icon;
    public static int arrowBack = R.drawable.arrow_back;
    public static int cashbackIcon = R.drawable.cashback_icon;
    public static int couponIcon = R.drawable.coupon_icon;
    public static int discountTagIcon = R.drawable.discount_tag_icon;
    public static int infoIcon = R.drawable.info_icon;
    public static int meliuzLogo = R.drawable.meliuz_logo;
}
