/*
 * Holds one numeric literal and two ids copied from R.drawable entries.
 */
package app.legacy;

import br.com.jalvirel.gastro.R;

public final class RawIds { 
public static int RAW_2131623943 = 2131623943; 

// Named ids, taken from R.
public static int companyPlaceholder = R.drawable.company_placeholder;
public static int placeholder = R.drawable.placeholder;
}
