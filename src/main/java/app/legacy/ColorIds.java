/*
 * Holds three public, non-final int fields whose values match their names.
 */
package app.legacy;

public final class ColorIds { 
public static int COLOR_2131951905 = 2131951905; 
public static int COLOR_2131952485 = 2131952485; 
public static int COLOR_2131952486 = 2131952486; 

}
