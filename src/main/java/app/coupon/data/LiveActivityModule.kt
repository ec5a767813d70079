/*
 * Supplies the foreground-service live activity implementations: getServiceProvider returns the
 * foreground-service provider, and createManager passes whatever provider it is given to a new
 * manager.
 */
package app.coupon.data

import br.com.jalvirel.gastro.modules.liveactivity.ForegroundServiceLiveActivityManager
import br.com.jalvirel.gastro.modules.liveactivity.ForegroundServiceLiveActivityServiceProvider
import liveactivity.LiveActivityManager
import liveactivity.LiveActivityServiceProvider

object LiveActivityModule {
    /**
     * Each call builds a new manager.
     */
    fun createManager(liveActivityServiceProvider: LiveActivityServiceProvider): LiveActivityManager {
        return ForegroundServiceLiveActivityManager(liveActivityServiceProvider)
    }

    fun getServiceProvider(): LiveActivityServiceProvider =
        ForegroundServiceLiveActivityServiceProvider
}
