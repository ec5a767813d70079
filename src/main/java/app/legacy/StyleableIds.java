/*
 * Holds attribute arrays and the positions within them as public, non-final static fields. A
 * numeric position field STYLEABLE_X_n indexes the array STYLEABLE_X. A named position indexes the
 * array whose name opens its own, for example CustomStep_icon into CustomStep. Each array lists
 * its values in ascending order.
 */
package app.legacy;

import br.com.jalvirel.gastro.R;

// Attribute arrays, named by their first attribute, and the positions of single attributes within them.
public final class StyleableIds { 
/**
 * No position field refers to this array.
 */
public static int[] STYLEABLE_2130969028 = new int[] { 2130969028,2130969029,2130969030,2130969031} ;
public static int STYLEABLE_2130969166_0 = 0; 
public static int STYLEABLE_2130969166_1 = 1; 
public static int STYLEABLE_2130969166_2 = 2; 
/**
 * Here the position fields come before their array. STYLEABLE_2130969166_1 is 1, which picks
 * 2130969764.
 */
public static int[] STYLEABLE_2130969166 = new int[] { 2130969166,2130969764,2130969766} ;
public static int STYLEABLE_2130969174_0 = 0; 
public static int STYLEABLE_2130969174_1 = 1; 
public static int STYLEABLE_2130969174_2 = 2; 
public static int STYLEABLE_2130969174_3 = 3; 
public static int STYLEABLE_2130969174_4 = 4; 
/**
 * Inserting a value anywhere but the end would shift later positions, so the _n fields above must
 * move with it. As listed, _3 picks 2130969765.
 */
public static int[] STYLEABLE_2130969174 = new int[] { 2130969174,2130969196,2130969235,2130969765,2130969767} ;
public static int[] STYLEABLE_2130969539 = new int[] { 2130969539,2130969540,2130969859} ;
public static int STYLEABLE_16842804_0 = 0; 
/**
 * Only position 0 is defined, which picks 16842804; no field points at 2130969070.
 */
public static int[] STYLEABLE_16842804 = new int[] { 16842804,2130969070} ;
public static int[] STYLEABLE_2130968979 = new int[] { 2130968979,2130968980} ;
public static int[] STYLEABLE_2130969587 = new int[] { 2130969587,2130969609} ;
/**
 * These position fields follow their array instead of preceding it. Each holds a plain int
 * literal, so declaration order does not affect their values.
 */
public static int STYLEABLE_2130969587_0 = 0; 
public static int STYLEABLE_2130969587_1 = 1; 

// Named ids, taken from R.
public static int[] CustomButtomDetails = R.styleable.CustomButtomDetails;
/**
 * Named positions come from R.styleable and index the array field just above them, as
 * CustomButtomDetails_title into CustomButtomDetails.
 */
public static int CustomButtomDetails_icon = R.styleable.CustomButtomDetails_icon;
public static int CustomButtomDetails_subtitle = R.styleable.CustomButtomDetails_subtitle;
public static int CustomButtomDetails_title = R.styleable.CustomButtomDetails_title;
public static int[] CustomStep = R.styleable.CustomStep;
public static int CustomStep_icon = R.styleable.CustomStep_icon;
public static int CustomStep_isActive = R.styleable.CustomStep_isActive;
public static int CustomStep_isLast = R.styleable.CustomStep_isLast;
public static int CustomStep_subtitle = R.styleable.CustomStep_subtitle;
public static int CustomStep_title = R.styleable.CustomStep_title;
public static int[] FilterItem = R.styleable.FilterItem;
public static int FilterItem_android_textAppearance = R.styleable.FilterItem_android_textAppearance;
public static int[] SelectionFilterList = R.styleable.SelectionFilterList;
public static int SelectionFilterList_selectionFilter_singleSelection = R.styleable.SelectionFilterList_selectionFilter_singleSelection;
public static int SelectionFilterList_selectionFilter_title = R.styleable.SelectionFilterList_selectionFilter_title;
}
