package campaignlink;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class CampaignStrings {
    public static int dialogButtonLabel = R.string.dialogButtonLabel;
    public static int iconContentDescription = R.string.iconContentDescription;
    public static int productOffersTitle = R.string.productOffersTitle;
}
