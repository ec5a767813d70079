package br.com.jalvirel.gastro

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.modules.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Not a test: starts the app from its launcher against the stub backend, prints the screen it lands
 * on (activity and visible texts) and saves a screenshot as target/screenshot.png.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun run() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val landed = AppRun.start<android.app.Activity>(AppRun.awaitNextActivity(splash))
        AppRun.awaitIdle()
        val root = landed.window.decorView
        println("Landed on ${landed.javaClass.name}")
        AppRun.texts(landed).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/screenshot.png")
    }
}
