package app.home;

public final class HomeDrawables {
    /**
     * This must equal the drawable id in the packaged resources.
     */
    public static int homeIcon = 2131230974;
}
