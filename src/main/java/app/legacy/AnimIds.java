package app.legacy;

/**
 * The two values are 2131821040 and 2131821042; 2131821041 is not declared here. Both fields can
 * be reassigned at run time.
 */
public final class AnimIds { 
public static int ANIM_2131821040 = 2131821040; 
public static int ANIM_2131821042 = 2131821042; 

}
