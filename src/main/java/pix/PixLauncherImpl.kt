/*
 * Opens the Pix screen through an activity-result launcher registered on an activity or a
 * fragment, then hands the parsed result to the waiting callback. launch stores the callback and
 * fires the launcher; the result lambda calls it and clears it.
 */
package pix

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import app.pix.order.PixOrder
import br.com.jalvirel.gastro.modules.pix.PixOrderParam

class PixLauncherImpl(
    activity: AppCompatActivity? = null,
    fragment: Fragment? = null
) : PixLauncher {

    /**
     * Only one pending caller is held; it is set to null once a result arrives, so each result
     * goes out once.
     */
    private var callback: ((PixLauncherResult) -> Unit)? = null

    /**
     * Registration runs during construction, so the instance must exist before its host is
     * started. The activity is used when both are given; with neither, the non-null assertion
     * throws.
     */
    private val resultLauncher = activity?.registerForActivityResult(
        PixOrderContract()
    ) {
        callback?.invoke(it)
        callback = null
    } ?: fragment!!.registerForActivityResult(
        PixOrderContract()
    ) {
        callback?.invoke(it)
        callback = null
    }

    override fun launch(
        activity: AppCompatActivity,
        pixOrder: PixOrder,
        callback: (PixLauncherResult) -> Unit
    ) {
        // Saved before launching; a second launch before a result arrives replaces the first
        // callback, so only the latest one hears back.
        this.callback = callback
        resultLauncher.launch(
            PixOrderParam(
                pixOrder
            ),
            ActivityOptionsCompat.makeSceneTransitionAnimation(activity)
        )
    }
}
