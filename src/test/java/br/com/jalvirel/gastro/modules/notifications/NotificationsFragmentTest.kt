/*
 * Covers the notifications screen against the stub server in two cases. In the first, a signed-in
 * user sees a list; a tap marks a notification read and Open leads to its store. In the second, a
 * user with no notifications sees the empty state. The second test signs in by saving a credential
 * built from the server's token for another account, so the same screen receives an empty list.
 */
package br.com.jalvirel.gastro.modules.notifications

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.addresses.adapters.NotificationAdapter
import app.legacy.ViewIds
import app.company.Credential
import app.storage.CredentialPreferenceStore
import app.storage.NotificationReadPreferenceStore
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.modules.company.CompanyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h2000dp")
class NotificationsFragmentTest {

    @Test
    fun theListShowsTheUsersNotificationsATapMarksOneReadAndOpenShowsItsStore() {
        AppRun.signIn()
        val screen = AppRun.start<NotificationsFragment>(Intent(AppRun.context, NotificationsFragment::class.java))
        val list = screen.findViewById<RecyclerView>(ViewIds.recyclerView)!!
        // Rows exist only after the first page arrives and the RecyclerView lays them out;
        // childCount counts laid-out rows, so zero means still loading.
        AppRun.awaitUntil("the first page") { list.childCount > 0 }
        val row = list.getChildAt(0)
        assertEquals("Semana da Pizza", row.findViewById<TextView>(ViewIds.notificationTitle)!!.text.toString())

        row.performClick()
        AppRun.awaitIdle()
        AppRun.tap(screen, "Open")

        // The read state is checked in two places: the flag on the adapter's single item, and the
        // id that NotificationReadPreferenceStore persisted.
        val shown = (list.adapter as NotificationAdapter).notifications
        assertEquals(1, shown.size)
        assertTrue(shown[0].hasShowed == true)
        assertEquals(listOf("camp-pizza"), NotificationReadPreferenceStore(AppRun.context).load())
        // The store the notification names opens with its menu from the server.
        val store = AppRun.start<CompanyActivity>(AppRun.awaitNextActivity(screen))
        AppRun.awaitText(store, "Pizza Margherita")
    }

    @Test
    fun aUserWithoutNotificationsSeesTheEmptyState() {
        // Saving a credential directly stands in for signing in; the refresh string is fixed and
        // the third field is left null.
        CredentialPreferenceStore(AppRun.context).save(Credential(AppRun.server.tokenFor("bia@example.com"), "stub-refresh-bia", null))
        val screen = AppRun.start<NotificationsFragment>(Intent(AppRun.context, NotificationsFragment::class.java))
        AppRun.awaitUntil("the empty state") { AppRun.shows(screen, "No notifications") && AppRun.shows(screen, "Your notifications will show up here.") }
    }
}
