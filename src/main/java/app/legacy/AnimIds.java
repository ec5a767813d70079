/*
 * Holds public int ids: two numeric literals and two values copied from R.raw entries.
 */
package app.legacy;

import br.com.jalvirel.gastro.R;

public final class AnimIds { 
public static int ANIM_2131821040 = 2131821040; 
public static int ANIM_2131821042 = 2131821042; 

// Named ids, taken from R.
public static int map_style = R.raw.map_style;
public static int splashAnimation = R.raw.splash_animation;
}
