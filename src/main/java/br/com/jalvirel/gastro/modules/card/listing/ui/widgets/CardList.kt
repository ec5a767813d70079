/*
 * CardList turns one TalsaTroState into the whole screen, and cardList draws just the rows from a
 * smaller CardListState built from that same state. Nothing is stored here: every click is passed
 * straight out through the callbacks, and the caller is expected to answer with a new uiState. The
 * list body, or the empty state, sits inside a Column. The two dialogs are composed after that
 * Column, and each is shown only while its field in uiState (underDeletionCard or error) is
 * non-null, so both can appear over the screen at the same time.
 */
package br.com.jalvirel.gastro.modules.card.listing.ui.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.RadioButton
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.DMTheme
import br.com.jalvirel.gastro.R
import br.com.jalvirel.gastro.modules.card.listing.ui.CardListState
import br.com.jalvirel.gastro.modules.card.listing.ui.TalsaTroState
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import listing.card.ListingCard

/**
 * The saved-cards screen: top bar, the list (or the empty state), the add button, and the
 * delete-confirmation and error dialogs. Edit buttons show only when editCardTool is true.
 */
@Composable
internal fun CardList(
    modifier: Modifier,
    uiState: TalsaTroState,
    editCardTool: Boolean,
    onNavigationButtonClick: () -> Unit,
    onAddCardClick: () -> Unit,
    onCardItemClick: (ListingCard) -> Unit,
    onCardMoreActionsClick: (ListingCard) -> Unit,
    onCardEditClick: (ListingCard) -> Unit,
    onCardDeleteClick: (ListingCard) -> Unit,
    onCardDeleteCancelClick: () -> Unit,
    onErrorMessageDismiss: () -> Unit,
) {
    // The top bar comes first and the body takes the rest of the height; the dialogs are
    // deliberately kept outside this Column.
    Column(modifier = modifier) {
        TopAppBar(
            title = { Row { ComposableSingletonsCardList.cardTitleText(this) } },
            navigationIcon = {
                IconButton(onClick = onNavigationButtonClick) {
                    Icon(imageVector = Icons.Filled.ArrowBack)
                }
            },
            backgroundColor = DMTheme.colors.surface,
        )
        // The empty state needs all three conditions. With zero cards while loading, the list
        // branch is taken instead, and the spinner is shown over an empty list. With zero cards
        // and an error, the error dialog is shown over an empty list, not over the empty state.
        if (!uiState.hasCards && !uiState.isLoading && uiState.error == null) {
            CardListEmpty(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(R.string.bodyText),
                content = {
                    TextButton(
                        onClick = onAddCardClick,
                        content = ComposableSingletonsCardListEmpty.addCardButtonContent,
                    )
                },
            )
        } else {
            // weight(1f) makes the list take whatever height is left, which keeps the add button
            // below it visible. The CardListState here is rebuilt from uiState on every
            // recomposition.
            cardList(
                modifier = Modifier.fillMaxWidth().weight(1f),
                state = CardListState(cards = uiState.cards, selectedCard = uiState.selectedCard),
                loading = uiState.isLoading,
                editCardTool = editCardTool,
                onCardItemClick = onCardItemClick,
                onCardMoreActionsClick = onCardMoreActionsClick,
                onCardEditClick = onCardEditClick,
            )
            TextButton(
                modifier = Modifier.padding(16.dp),
                onClick = onAddCardClick,
                content = ComposableSingletonsCardList.iconTextButtonLabel,
            )
        }
    }

    // The card is copied to a local value so that the dialog lambdas capture one non-null card,
    // even if uiState changes later.
    val underDeletion = uiState.underDeletionCard
    if (underDeletion != null) {
        // While isDeletingCard is true the confirm button is disabled, so repeated taps do not ask
        // to delete again. A tap outside the dialog and the dismiss button both cancel.
        AlertDialog(
            onDismissRequest = onCardDeleteCancelClick,
            title = { Text(text = underDeletion.name) },
            text = { Text(text = underDeletion.maskedNumber) },
            confirmButton = {
                TextButton(
                    onClick = { onCardDeleteClick(underDeletion) },
                    enabled = !uiState.isDeletingCard,
                    content = ComposableSingletonsCardList.tertiaryButtonLabel,
                )
            },
            dismissButton = {
                TextButton(
                    onClick = onCardDeleteCancelClick,
                    content = ComposableSingletonsCardList.secondaryButtonLabel,
                )
            },
        )
    }

    // The same local-copy approach is used for the error; when the error has no message, the
    // dialog shows empty text.
    val error = uiState.error
    if (error != null) {
        // Dismissing the dialog and pressing its only button both call onErrorMessageDismiss.
        AlertDialog(
            onDismissRequest = onErrorMessageDismiss,
            text = { Text(text = error.message.orEmpty()) },
            confirmButton = {
                TextButton(
                    onClick = onErrorMessageDismiss,
                    content = ComposableSingletonsCardList.secondaryButtonLabel,
                )
            },
        )
    }
}

/**
 * The cards, the selected one marked; a progress indicator covers the list while loading.
 */
@Composable
internal fun cardList(
    modifier: Modifier,
    state: CardListState,
    loading: Boolean,
    editCardTool: Boolean = false,
    onCardItemClick: (ListingCard) -> Unit = {},
    onCardMoreActionsClick: (ListingCard) -> Unit = {},
    onCardEditClick: (ListingCard) -> Unit = {},
) {
    Box(modifier = modifier) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // No key is given, so each row's composition state follows its position in the list,
            // not the card it shows.
            items(state.cards) { card ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onCardItemClick(card) }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    ComposableSingletonsCardList.leadingIcon()
                    Spacer(modifier = Modifier.width(12.dp))
                    Column(modifier = Modifier.weight(1f)) {
                        Text(text = card.name, style = DMTheme.typography.body1)
                        Text(
                            text = card.maskedNumber,
                            style = DMTheme.typography.body2,
                            color = DMTheme.colors.textSecondary,
                        )
                    }
                    // Without editCardTool the edit button is not composed at all, so the row is
                    // narrower; it is not just hidden.
                    if (editCardTool) {
                        IconButton(onClick = { onCardEditClick(card) }) {
                            Icon(imageVector = Icons.Filled.Edit, contentDescription = stringResource(R.string.editCardButton))
                        }
                    }
                    // The trash icon reports the card through onCardMoreActionsClick. In CardList,
                    // onCardDeleteClick is called only by the delete dialog's confirm button.
                    IconButton(onClick = { onCardMoreActionsClick(card) }) {
                        Icon(imageVector = Icons.Filled.Delete, contentDescription = stringResource(R.string.tertiaryButtonLabel))
                    }
                    // Cards are compared by id rather than by whole-object equality, so a fresh
                    // copy of the selected card still shows as selected. Both tapping the radio
                    // button and tapping the row report the card through onCardItemClick.
                    RadioButton(
                        selected = card.id == state.selectedCard?.id,
                        onClick = { onCardItemClick(card) },
                    )
                }
            }
        }
        // Because the indicator is composed after the LazyColumn in the same Box, it is drawn over
        // the list, centred.
        if (loading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}
