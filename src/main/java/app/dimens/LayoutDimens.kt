package app.dimens

import a1.i_2

/**
 * Both values are computed once, when the object is first accessed.
 */
public object LayoutDimens {

    public val largeSize: Float = i_2.p(80)
    public val smallSize: Float = i_2.p(56)
}
