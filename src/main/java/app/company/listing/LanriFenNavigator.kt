package app.company.listing

import android.content.Context
import br.com.jalvirel.gastro.modules.company.listing.LanriFenArg

/**
 * T fixes which LanriFenArg subtype the launch args must use.
 */
interface LanriFenNavigator<T : LanriFenArg> {
    fun navigate(context: Context, arg: LaunchLanriFenArgs<T>)
}
