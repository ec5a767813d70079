package br.com.jalvirel.gastro.modules.mgm.ui

import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.modules.core.CoreActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

@RunWith(AndroidJUnit4::class)
class FriendIndicateBottomSheetDialogFragmentTest {

    @Test
    fun theProfileTabsInviteShowsTheRemoteConfigTextsAndSharesTheUsersLink() {
        AppRun.signIn()
        val core = AppRun.start<CoreActivity>(Intent(AppRun.context, CoreActivity::class.java))
        AppRun.awaitIdle()
        AppRun.clickText(core.window.decorView, "Profile")
        AppRun.awaitUntil("the profile menu") { "Invite friends" in AppRun.composeTexts(core.window.decorView) }
        AppRun.clickText(core.window.decorView, "Invite friends")

        val sheet = { ShadowDialog.getLatestDialog()!!.window!!.decorView }
        AppRun.awaitUntil("the sheet's texts") { "Invite your friends" in AppRun.composeTexts(sheet()) }
        assertTrue("The coupon is valid for 30 days after your friend's first order." in AppRun.composeTexts(sheet()))
        AppRun.clickText(sheet(), "Share invite")
        val chooser = AppRun.awaitNextActivity(core)

        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith("Order with me: https://example.com/invite?origin=app&hash=hash-"))
    }
}
