package app.legacy;

import br.com.jalvirel.gastro.R;

/**
 * Both fields are public and not final, so either value can be replaced at run time.
 */
public final class MipmapIds { 
public static int MIPMAP_2131558400 = 2131558400; 
public static int MIPMAP_2131558401 = 2131558401; 

// Named ids, taken from R.
public static int companyMenu = R.menu.company_menu;
}
