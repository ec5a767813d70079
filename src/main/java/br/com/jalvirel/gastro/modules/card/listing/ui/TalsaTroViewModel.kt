/*
 * Keeps the state of a screen that lists payment cards and turns user actions into one-shot
 * navigation events. Each action reads the current TalsaTroState, copies it with changes and
 * writes it back through updateState, so uiState always shows the latest snapshot. The raw
 * PaymentSummary list from loadPurchases is kept in cards, while the state holds the mapped
 * ListingCard items. Click handlers match a ListingCard back to its PaymentSummary by id and send
 * it over the event channel. Analytics events are tracked alongside most actions.
 */
package br.com.jalvirel.gastro.modules.card.listing.ui

import app.analytics3.AnalyticsTracker
import br.com.jalvirel.gastro.modules.card.listing.domain.CardUseCaseException
import dispatchers.DispatchersProvider
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import listing.card.ListingCard
import mapper.Mapper
import payment.analytics.TalsaTroEvent
import app.payment.type.PaymentSummary
import app.purchases.PurchaseChecker
import app.purchases.PurchaseSource
import app.transitions.BaseViewModel
import viewmodel.launch

@Suppress("TooGenericExceptionCaught")
internal class TalsaTroViewModel(
    private val cardListUseCase: PurchaseSource,
    private val deleteCardUseCase: PurchaseChecker,
    private val cardToListingMapper: Mapper<PaymentSummary, ListingCard>,
    private val appMetricsTracker: AnalyticsTracker,
    override val dispatchersProvider: DispatchersProvider
) : BaseViewModel() {
    private val state = MutableStateFlow(TalsaTroState.empty())
    /**
     * A plain Channel() is a rendezvous channel, so send suspends until a collector of events
     * receives the item, and each event reaches only one collector.
     */
    private val eventChannel = Channel<Event>()
    /**
     * Holds the unmapped list so that events can carry a PaymentSummary; it is replaced only after
     * a successful load.
     */
    private var cards: List<PaymentSummary> = emptyList()

    val events = eventChannel.receiveAsFlow()
    val uiState: StateFlow<TalsaTroState> = state

    fun loadCards(selectedCardId: String? = null) {
        // Tracked only while the state still equals TalsaTroState.empty, so later reloads do
        // not repeat it.
        if (state.value == TalsaTroState.empty()) trackInitialRequest()
        launch {
            updateState(state.value.copy(isFetchingCards = true))
            try {
                cards = cardListUseCase.loadPurchases()
                updateState(
                    state.value.copy(
                        cards = cards.map(cardToListingMapper::map),
                        error = null,
                        isFetchingCards = false
                    )
                )
                // An existing selection wins over selectedCardId, and it is not checked against
                // the new list. For example, if card "a" is selected and the call passes "b", "a"
                // stays selected.
                val selectedCard = state.value.selectedCard
                    ?: state.value.cards.firstOrNull { it.id == selectedCardId }
                updateState(state.value.copy(selectedCard = selectedCard))
                trackCardsCount()
            } catch (e: CardUseCaseException) {
                updateState(state.value.copy(error = e, isFetchingCards = false))
            }
        }
    }

    /**
     * While an error is showing, the add button retries the load instead of starting the add flow.
     */
    fun onAddCardClick(): Unit = if (uiState.value.error != null) {
        loadCards()
    } else {
        startAddCard()
    }

    fun onCardItemClick(card: ListingCard) {
        launch {
            appMetricsTracker.trackEvent(TalsaTroEvent.CardItemClicked)
            updateState(state.value.copy(selectedCard = card))
            // The selection is shown in the state for 500 ms before ShowCard is sent. The card
            // sent is null if its id is not in cards.
            delay(ON_CARD_SELECTED_DELAY_MS)
            val cardSelected = cards.firstOrNull { it.id == card.id }
            eventChannel.send(Event.ShowCard(cardSelected))
        }
    }

    fun onCardDeleteClick(card: ListingCard) {
        // This is set before the coroutine starts, so the flag is visible at once.
        updateState(state.value.copy(isDeletingCard = true))
        launch {
            try {
                // The Boolean result decides whether the card is removed from the local list; no
                // reload is made.
                val wasDeleted: Boolean = deleteCardUseCase.hasPurchase(card.id)
                updateState(
                    state.value.copy(
                        error = null,
                        underDeletionCard = null,
                        isDeletingCard = false
                    )
                )
                if (wasDeleted) {
                    // Removal uses equality of the whole ListingCard, but the selection is cleared
                    // by id match.
                    val newList = state.value.cards.filter { it != card }
                    updateState(
                        state.value.copy(
                            cards = newList,
                            selectedCard = state.value.selectedCard?.takeIf { it.id != card.id }
                        )
                    )
                    trackCardDeleted()
                }
            } catch (e: CardUseCaseException) {
                updateState(
                    state.value.copy(
                        error = e,
                        underDeletionCard = null,
                        isDeletingCard = false
                    )
                )
            }
        }
    }

    fun onCardEditClick(card: ListingCard) {
        launch {
            // If no PaymentSummary has this id, nothing is tracked or sent.
            cards.find { it.id == card.id }?.let { cardType ->
                appMetricsTracker.trackEvent(TalsaTroEvent.EditCardClicked)
                eventChannel.send(Event.EditCard(cardType))
            }
        }
    }

    /**
     * This only marks the card for the confirmation dialog; the removal itself runs in
     * onCardDeleteClick.
     */
    fun showDeleteConfirmation(card: ListingCard) {
        trackDeleteCardClicked()
        updateState(state.value.copy(underDeletionCard = card))
    }

    /**
     * Clears only error. underDeletionCard is cleared by dismissError.
     */
    fun dismissDialogs(): Unit =
        updateState(state.value.copy(error = null))

    /**
     * Sends the selected card mapped back to its PaymentSummary, or null when nothing is selected
     * or its id is no longer in cards.
     */
    fun close() {
        launch {
        eventChannel.send(
            Event.ShowCard(
                state.value.selectedCard?.let { card ->
                    cards.find { it.id == card.id }
                }
            )
        )
    }
    }

    fun dismissError(): Unit =
        updateState(state.value.copy(underDeletionCard = null))

    fun refresh() =
        loadCards()


    private fun trackInitialRequest() {
        appMetricsTracker.trackEvent(TalsaTroEvent.CardsRequested)
    }

    private fun trackCardsCount() {
        // This counts the raw list from the latest successful load, not the cards shown in the
        // state.
        val cardsAmount: Int = cards.count()
        appMetricsTracker.trackEvent(TalsaTroEvent.CardsCounted(cardsAmount))
    }

    private fun trackCardDeleted() {
        appMetricsTracker.trackEvent(TalsaTroEvent.CardDeleted)
    }

    private fun trackDeleteCardClicked() {
        appMetricsTracker.trackEvent(TalsaTroEvent.DeleteCardClicked)
    }

    /**
     * Every change to the state goes through here as a single whole-value assignment.
     */
    private fun updateState(newState: TalsaTroState) {
        state.value = newState
    }

    private fun startAddCard() {
        launch {
        appMetricsTracker.trackEvent(TalsaTroEvent.AddCardClicked)
        eventChannel.send(Event.InsertCard)
    }
    }

    companion object {
        private const val ON_CARD_SELECTED_DELAY_MS = 500L
    }

    internal sealed class Event {
        data object InsertCard : Event()

        class EditCard(val card: PaymentSummary) : Event()

        class ShowCard(val card: PaymentSummary?) : Event()
    }
}
