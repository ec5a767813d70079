package app.legacy;

/**
 * The ten values run consecutively from 2131755008 to 2131755017. Fields are public and not final,
 * so that run holds only while none is reassigned.
 */
public final class StyleIds { 
public static int STYLE_2131755008 = 2131755008; 
public static int STYLE_2131755009 = 2131755009; 
public static int STYLE_2131755010 = 2131755010; 
public static int STYLE_2131755011 = 2131755011; 
public static int STYLE_2131755012 = 2131755012; 
public static int STYLE_2131755013 = 2131755013; 
public static int STYLE_2131755014 = 2131755014; 
public static int STYLE_2131755015 = 2131755015; 
public static int STYLE_2131755016 = 2131755016; 
public static int STYLE_2131755017 = 2131755017; 

}
