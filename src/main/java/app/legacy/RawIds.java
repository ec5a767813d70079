package app.legacy;

/**
 * This single field is public and not final, so any code can reassign it.
 */
public final class RawIds { 
public static int RAW_2131623943 = 2131623943; 

}
