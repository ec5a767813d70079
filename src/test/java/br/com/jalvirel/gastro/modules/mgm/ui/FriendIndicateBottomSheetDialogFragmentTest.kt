/*
 * Drives the profile tab's invite flow on the main screen for a signed-in user: tap Profile, then
 * Invite friends, check the sheet's texts, then share and inspect the chooser it starts. Each tap
 * is preceded by a wait on AppRun, because the menu entry and the sheet appear asynchronously.
 */
package br.com.jalvirel.gastro.modules.mgm.ui

import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.modules.core.CoreActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class FriendIndicateBottomSheetDialogFragmentTest {

    @Test
    fun theProfileTabsInviteShowsTheRemoteConfigTextsAndSharesTheUsersLink() {
        AppRun.signIn()
        val core = AppRun.start<CoreActivity>(Intent(AppRun.context, CoreActivity::class.java))
        AppRun.awaitIdle()
        AppRun.tap(core, "Profile")
        AppRun.awaitUntil("the profile menu") { "Invite friends" in AppRun.texts(core) }
        AppRun.tap(core, "Invite friends")

        AppRun.awaitUntil("the sheet's texts") { "Invite your friends" in AppRun.texts(core) }
        assertTrue("The coupon is valid for 30 days after your friend's first order." in AppRun.texts(core))
        AppRun.tap(core, "Share invite")
        val chooser = AppRun.awaitNextActivity(core)

        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the share intent under EXTRA_INTENT, and the text to share sits inside
        // that inner intent; the untyped getParcelableExtra is deprecated on newer API levels,
        // hence the suppression.
        @Suppress("DEPRECATION")
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // Only the prefix is fixed: the hash continues after "hash-" with a value this test does
        // not pin down, and the message shows the whole text on failure.
        assertTrue(text, text.startsWith("Order with me: https://example.com/invite?origin=app&hash=hash-"))
    }
}
