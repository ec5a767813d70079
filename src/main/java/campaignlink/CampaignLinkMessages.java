package campaignlink;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class CampaignLinkMessages {
    public static int NOT_FOUND = R.string.NOT_FOUND;
}
