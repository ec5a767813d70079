package br.com.jalvirel.gastro.modules.card.listing.ui

import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class TalsaTroActivityTest {

    @Test
    fun theSavedCardListShowsTheUsersCardsFromTheServer() {
        AppRun.signIn()
        val cards = AppRun.start<TalsaTroActivity>(CardSelectionContract().createIntent(AppRun.context, null))
        AppRun.awaitRequest("GET", "users/me/cards")

        val viewModel = ViewModelProvider(cards)[TalsaTroViewModel::class.java]
        AppRun.awaitUntil("the cards load") { !viewModel.uiState.value.isFetchingCards }
        assertEquals(listOf("card-1"), viewModel.uiState.value.cards.map { it.id })
    }
}
