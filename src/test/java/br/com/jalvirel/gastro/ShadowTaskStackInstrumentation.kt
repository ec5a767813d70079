package br.com.jalvirel.gastro

import android.app.Activity
import android.app.Instrumentation
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInstrumentation

/**
 * The host's one missing step for TaskStackBuilder: Robolectric records activities started one by one
 * and through Context.startActivities, but a task stack starts them "as user", which it drops. This
 * records them the same way, so a test sees the screens the app opens through a task stack.
 */
@Implements(Instrumentation::class)
class ShadowTaskStackInstrumentation : ShadowInstrumentation() {
    @Implementation
    protected fun execStartActivitiesAsUser(
        who: Context, contextThread: IBinder?, token: IBinder?, target: Activity?, intents: Array<Intent>, options: Bundle?, userId: Int,
    ): Int {
        execStartActivities(who, contextThread, token, target, intents, options)
        return 0
    }
}
