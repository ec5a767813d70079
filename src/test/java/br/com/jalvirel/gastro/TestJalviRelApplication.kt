package br.com.jalvirel.gastro

import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import org.greenrobot.eventbus.EventBus

/**
 * The application as Robolectric hosts it. Robolectric starts none of the manifest's content
 * providers, so the Firebase init provider's one step (the default app from the settings
 * resources) and Facebook's (the SDK for the manifest's app id) are taken here, before the app's
 * own onCreate, as the device does. And every test
 * starts the app anew in one JVM, so the process-wide default EventBus the app installs once per
 * process is cleared first, as a new process would have it. The app's base URL points at the stub
 * server before the app builds its clients.
 */
class TestJalviRelApplication : JalviRelApplication() {
    override fun onCreate() {
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        FirebaseApp.initializeApp(this)
        FacebookSdk.sdkInitialize(this)
        AppRun.pointAppAtServer(this)
        super.onCreate()
    }
}
