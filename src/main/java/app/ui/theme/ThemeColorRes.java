/*
 * Color resource ids that ThemeColors falls back to when no theme attribute resolves.
 */
package app.ui.theme;

public final class ThemeColorRes {

    public static int titleColorRes = 2131099687;

    public static int primaryColorRes = 2131099688;
}
