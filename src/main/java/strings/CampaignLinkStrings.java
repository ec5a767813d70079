package strings;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class CampaignLinkStrings {
    public static int description_try_again = R.string.description_try_again;
    public static int offline = R.string.offline;
    public static int title_try_again = R.string.title_try_again;
}
