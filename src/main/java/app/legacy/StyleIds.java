/*
 * Holds public, non-final int fields: ten numeric literals that match their names, then ids copied
 * from R. The named group mixes style ids with plurals ids, so the field's source, not the class
 * name, tells which kind each holds.
 */
package app.legacy;

import br.com.jalvirel.gastro.R;

public final class StyleIds { 
/**
 * The ten numeric fields run without gaps, each value one above the previous one.
 */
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

// Named ids, taken from R.
public static int FilterItem = R.style.FilterItem;
public static int FilterItem_Secondary = R.style.FilterItem_Secondary;
/**
 * Fields b through j take R.plurals entries, not styles, so they belong with quantity-string
 * lookups such as Resources.getQuantityString rather than with style arguments.
 */
public static int b = R.plurals.hours_and_minutes_ago;
public static int bottomSheetTheme = R.style.bottomSheetTheme;
public static int c = R.plurals.days_count;
public static int d = R.plurals.days_ago;
public static int e = R.plurals.hours_ago;
public static int f = R.plurals.hours_count;
public static int g = R.plurals.hours_left;
public static int h = R.plurals.minutes_count;
public static int i = R.plurals.months_count;
public static int j = R.plurals.years_count;
}
