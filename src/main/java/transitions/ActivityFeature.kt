package transitions

import android.app.Activity
import app.transitions.FeatureContent
import kotlin.reflect.KClass

/**
 * A feature of the main NavHost whose destination is an Activity: [addToNavigation] registers
 * [activityClass] under [route].
 */
interface ActivityFeature : FeatureContent<Any> {
    val route: String

    val activityClass: KClass<out Activity>
}
