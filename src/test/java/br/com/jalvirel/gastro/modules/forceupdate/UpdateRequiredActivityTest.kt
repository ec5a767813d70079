/*
 * Gives remote config a required version above the installed app through a temporary settings
 * file. It then checks that the main screen hands off to the update screen and that the configured
 * title and button are shown. Last, it checks that the button opens the store's details page for
 * the app's own package.
 */
package br.com.jalvirel.gastro.modules.forceupdate

import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.modules.core.CoreActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File

@RunWith(AndroidJUnit4::class)
class UpdateRequiredActivityTest {

    companion object {
        /** Remote config asks for a version above the installed one; the app reads it at its start. */
        @BeforeClass
        @JvmStatic
        fun requireANewerVersion() {
            val settings = File.createTempFile("remote-config", ".properties").apply { deleteOnExit() }
            settings.writeText("appupdate_required_version=9999\nappupdate_title=Nova versão disponível\nappupdate_button=Atualizar agora\n")
            // Set once for the class, before the first test starts the app.
            System.setProperty("remoteconfig.settings", settings.path)
        }
    }

    @Test
    fun anOlderAppOpensTheUpdateScreenWhoseButtonOpensTheStore() {
        AppRun.signIn()
        val core = AppRun.start<CoreActivity>(Intent(AppRun.context, CoreActivity::class.java))

        val update = AppRun.start<UpdateRequiredActivity>(AppRun.awaitNextActivity(core))
        AppRun.awaitUntil("the update button") { "Atualizar agora" in AppRun.texts(update) }
        assertEquals(true, "Nova versão disponível" in AppRun.texts(update))
        AppRun.tap(update, "Atualizar agora")

        assertEquals("market://details?id=${update.packageName}", AppRun.awaitNextActivity(update).data.toString())
    }
}
