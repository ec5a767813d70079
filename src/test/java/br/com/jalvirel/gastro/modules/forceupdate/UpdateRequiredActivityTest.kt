package br.com.jalvirel.gastro.modules.forceupdate

import android.content.Intent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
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
            System.setProperty("remoteconfig.settings", settings.path)
        }
    }

    @Test
    fun anOlderAppOpensTheUpdateScreenWhoseButtonOpensTheStore() {
        AppRun.signIn()
        val core = AppRun.start<CoreActivity>(Intent(AppRun.context, CoreActivity::class.java))

        val update = AppRun.start<UpdateRequiredActivity>(AppRun.awaitNextActivity(core))
        var button: SemanticsNode? = null
        AppRun.awaitUntil("the update button") { button = node(update.window.decorView, "Atualizar agora"); button != null }
        assertEquals(true, node(update.window.decorView, "Nova versão disponível") != null)
        var clickable = button!!
        while (clickable.config.getOrNull(SemanticsActions.OnClick) == null) clickable = clickable.parent!!
        clickable.config[SemanticsActions.OnClick].action!!.invoke()

        assertEquals("market://details?id=${update.packageName}", AppRun.awaitNextActivity(update).data.toString())
    }

    private fun node(view: View, text: String): SemanticsNode? = when (view) {
        is ViewRootForTest -> find(view.semanticsOwner.unmergedRootSemanticsNode, text)
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { node(view.getChildAt(it), text) }
        else -> null
    }

    private fun find(node: SemanticsNode, text: String): SemanticsNode? =
        node.takeIf { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            ?: node.children.firstNotNullOfOrNull { find(it, text) }
}
