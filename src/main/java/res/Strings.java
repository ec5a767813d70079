package res;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class Strings {
    public static int memberGetMemberRulesTitle = R.string.memberGetMemberRulesTitle;
    public static int memberGetMemberShare = R.string.memberGetMemberShare;
    public static int memberGetMemberTitle = R.string.memberGetMemberTitle;
    public static int sync_cart_title = R.string.sync_cart_title;
}
