package app.home;

import br.com.jalvirel.gastro.R;

public final class HomeDrawables {
    /**
     * This must equal the drawable id in the packaged resources.
     */
    public static int homeIcon = 2131230974;

    // Named ids, taken from R.
    public static int notAvailable = R.drawable.not_available;
}
