/*
 * Holds a mutable, process-wide resource id for the theme.
 */
package resources;

public final class ResourceIds {
    public static int themeResId = 2131886263;
}
