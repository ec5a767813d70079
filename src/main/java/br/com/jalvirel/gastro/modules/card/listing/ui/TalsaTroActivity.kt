/*
 * Shows the user's saved payment cards and returns the chosen one to the calling screen as an
 * activity result. onCreate builds the card picker and the optional editor, collects view-model
 * events while the activity is resumed, and sets Compose content whose callbacks all go to
 * TalsaTroViewModel. A ShowCard event, or a card picked after InsertCard, is put in the result and
 * the activity finishes. An EditCard event opens the editor and refreshes the list when it
 * completes.
 */
package br.com.jalvirel.gastro.modules.card.listing.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.annotation.Nullable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import listing.card.ListingCard
import br.com.jalvirel.gastro.modules.card.listing.ui.widgets.CardList
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.DMTheme
import app.card.picker.CardPicker
import app.card2.CardPickerFactory
import app.card.picker.CardPickerResult
import app.strings.CardEditor
import app.strings.CardEditorFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import mapper.Mapper
import app.payment.type.PaymentSummary
import app.remoteconfig.ConfigStore
import app.remoteconfig.toBooleanConfig
import app.theme.darkColorsPreset
import app.theme.darkColors

@AndroidEntryPoint
internal class TalsaTroActivity : TalsaTroActivityBase() {

    @Inject
    lateinit var cardMapper: Mapper<PaymentSummary, ListingCard>

    @Inject
    lateinit var remoteConfigProvider: ConfigStore

    @Inject
    lateinit var cardAddingLauncherProvider: CardPickerFactory

    // Optional binding; card editing is only offered when it is provided.
    @Nullable
    @Inject
    @JvmField
    var cardPickerProvider: CardEditorFactory? = null

    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var cardAddingLauncher: CardPicker

    /**
     * Stays null when no CardEditorFactory is bound, and EditCard events are then silently
     * ignored.
     */
    var cardPicker: CardEditor? = null
        private set

    private val viewModel: TalsaTroViewModel by viewModels()

    /**
     * Re-reads the remote config on every access, so each recomposition picks up the current flag
     * value.
     */
    private val isBlackoutEnabled: Boolean
        get() = remoteConfigProvider.toBooleanConfig().getBoolean("is_blackout_enabled")

    /**
     * Only sets the result; callers must still call finish() themselves. A null card yields
     * RESULT_CANCELED with no data.
     */
    private fun finishWithCard(card: PaymentSummary?) {
        if (card != null) {
            val intent = Intent()
            intent.putExtra(
                "CARD",
                SelectedCardResult(card.id, card.description, card.name, card.validateCvv)
            )
            setResult(RESULT_OK, intent)
        } else {
            setResult(RESULT_CANCELED)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must follow super.onCreate, because Hilt injects the provider fields there.
        cardAddingLauncher = cardAddingLauncherProvider.create(this)
        cardPicker = cardPickerProvider?.createEditor(this)

        lifecycleScope.launch {
            // The block is cancelled when the activity pauses and restarts on each resume, so
            // loadCards runs again after returning from the picker or editor.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.loadCards(intent.getStringExtra("SELECTED_CARD_ID"))
                // collect suspends until the lifecycle block is cancelled, so no code after it in
                // this block would run while resumed.
                viewModel.events.collect { event ->
                    when (event) {
                        is TalsaTroViewModel.Event.EditCard ->
                            cardPicker?.editCard(event.card) {
                                // Reloads the list so the edited card's new data is shown.
                                viewModel.refresh()
                            }
                        TalsaTroViewModel.Event.InsertCard ->
                            cardAddingLauncher.pick { newCardResult ->
                                if (newCardResult is CardPickerResult.CardSelected) {
                                    finishWithCard(newCardResult.card)
                                    finish()
                                }
                            }
                        is TalsaTroViewModel.Event.ShowCard -> {
                            finishWithCard(event.card)
                            finish()
                        }
                    }
                }
            }
        }

        setContent {
            val state by viewModel.uiState.collectAsState()
            // When the flag is true, the dark preset palette is used; otherwise darkColors().
            val colors = if (isBlackoutEnabled) darkColorsPreset() else darkColors()
            DMTheme(
                colors = colors
            ) {
                // editCardTool mirrors whether the editor factory was injected, so the edit action
                // only appears when an editor exists.
                CardList(
                    modifier = Modifier.fillMaxSize(),
                    uiState = state,
                    editCardTool = cardPickerProvider != null,
                    onNavigationButtonClick = viewModel::close,
                    onAddCardClick = viewModel::onAddCardClick,
                    onCardItemClick = viewModel::onCardItemClick,
                    onCardMoreActionsClick = viewModel::showDeleteConfirmation,
                    onCardEditClick = viewModel::onCardEditClick,
                    onCardDeleteClick = viewModel::onCardDeleteClick,
                    onCardDeleteCancelClick = viewModel::dismissError,
                    onErrorMessageDismiss = viewModel::dismissDialogs,
                )
            }
        }
    }

    companion object
}
