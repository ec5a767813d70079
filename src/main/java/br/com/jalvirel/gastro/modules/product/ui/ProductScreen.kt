/*
 * Renders a product screen from a ProductState: a loading view, an error view with retry, or,
 * while choosing, a collapsing bar, a scrollable list of sizes, option groups and comments, a
 * footer, a snackbar and a dialog. User actions leave only through the callback parameters, and
 * every visible value comes from the state. Two effects react to state changes. One scrolls the
 * list to a requested option group and then calls onDismissClick. The other shows the selection
 * warning as a snackbar and then calls onEditClick.
 */
package br.com.jalvirel.gastro.modules.product.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import br.com.jalvirel.gastro.R

import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SimpleDialog
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Divider
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Scaffold
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SnackbarHost
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SnackbarHostState

/**
 * Base scroll offset for jumping to a group. Being negative, it leaves 12dp of room above the
 * target item instead of pinning it to the list's top edge.
 */
val bottomInset = -12.dp

/**
 * The opt-in is needed for stickyHeader, which keeps each option group's title pinned while its
 * items scroll. Every parameter except state defaults to a no-op, so callers can wire only the
 * events they handle.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProductScreen(
    modifier: Modifier = Modifier,
    state: ProductState,
    onBackClick: () -> Unit = {},
    onCartClick: () -> Unit = {},
    onLoginClick: () -> Unit = {},
    onTargetSelected: (UiSize) -> Unit = {},
    onSizeSelected: (Subgroup, Subgroup.Item) -> Unit = { _, _ -> },
    onCheckoutClick: () -> Unit = {},
    onCoverClick: () -> Unit = {},
    onCompanyClick: () -> Unit = {},
    onCommentChanged: (String, Boolean) -> Unit = { _, _ -> },
    onAddClick: () -> Unit = {},
    onRemoveClick: () -> Unit = {},
    onEditClick: () -> Unit = {},
    onDismissClick: () -> Unit = {},
    onChoiceSelected: (ProductState.Choosing.DialogResult) -> Unit = {},
    onChoiceDismissed: (ProductState.Choosing.DialogResult) -> Unit = {},
    onRetryClick: () -> Unit = {}
) {
    // Read once here, so the effect below can turn dp offsets into pixels inside its coroutine,
    // where composition locals cannot be read.
    val density = LocalDensity.current
    // Any state type not matched below renders nothing.
    when (state) {
        is ProductState.Choosing -> {
            // The footer in the bottom bar reports its height through contentPadding, which the
            // column below subtracts so the list ends above the footer.
            Scaffold(
                modifier = modifier,
                bottomBar = {
                    ProductFooter(
                        state = state,
                        modifier = Modifier.fillMaxWidth(),
                        onWarningClick = onAddClick,
                        onIncreaseClick = onCoverClick,
                        onDecreaseClick = onCheckoutClick,
                        onAddProductClick = onCompanyClick
                    )
                }
            ) { contentPadding, _ ->
                val scroll =
                    ProductBarDefaults.scrollBehavior(
                        canForceScroll = state.isEditMode || !state.isLaunchingLogin
                    )
                // Hoisted so the effect below can drive scrolling of the LazyColumn that receives
                // it.
                val lazyColumnState = rememberLazyListState()
                // Remembered so the same host survives recomposition while a snackbar is showing.
                val snackbarHostState = remember { SnackbarHostState() }
                // Keyed on selectionsError, so the flag is rebuilt whenever the error value
                // changes. It flips between true and false as an error appears or clears.
                val showingError = remember(state.selectionsError) {
                    derivedStateOf {
                        state.selectionsError != null
                    }
                }

                // Re-runs when the target changes or the error flag flips. A new key cancels a
                // running scroll, so onDismissClick is skipped for the cancelled run.
                LaunchedEffect(state.targetSelection, showingError.value) {
                    if (state.targetSelection != null) {
                        val index = state.targetSelection.index
                        // Collapse the bar before scrolling to the target
                        scroll.state.setHeightOffset(scroll.state.heightOffsetLimit)
                        // When the jump was caused by a shown error, the snackbar's height is
                        // added to the gap so the snackbar at the top does not cover the group
                        // title.
                        val offsetWhenError =
                            when (state.targetSelection.reason) {
                                ProductState.Choosing.TargetSelection.Reason.ErrorShown ->
                                    productSnackbarHeight
                                else -> 0.dp
                            }
                        // For example, with ErrorShown the offset is -12dp minus
                        // productSnackbarHeight, converted to pixels. Otherwise it is -12dp.
                        val padding = with(density) { (bottomInset - offsetWhenError).roundToPx() }

                        // List positions: 0 is the header and 1 is the size item, which is always
                        // emitted even when empty. Each group then adds a sticky header and an
                        // item. Group i's header therefore sits at 2i + 2, so group 1 maps to
                        // position 4.
                        lazyColumnState.animateScrollToItem(index * 2 + 2, padding)
                        // Runs only after animateScrollToItem returns, so the scroll has finished.
                        onDismissClick()
                    }
                }

                // A message exists only when there is a selections error and the warning has text.
                // Otherwise it is null.
                val snackbarMessage: String? = state.selectionsError?.let { state.warning?.text }
                // Keyed on the text, so the same message is not shown again unless it changes or
                // passes through null.
                LaunchedEffect(snackbarMessage) {
                    if (snackbarMessage != null) {
                        snackbarHostState.showSnackbar(snackbarMessage, "OK")
                        // Runs after showSnackbar returns.
                        onEditClick()
                    }
                }

                ProductHapticEffect(state.haptic, onRetryClick)

                // Box stacks its children, so the snackbar host and dialog declared after the
                // column draw on top of it.
                Box {
                    Column(
                        modifier =
                            Modifier.nestedScroll(scroll.nestedScrollConnection)
                                .fillMaxSize()
                                .padding(bottom = contentPadding.calculateBottomPadding())
                    ) {
                        // Expansion uses the same condition as canForceScroll above.
                        ProductBar(
                            title = state.product.name,
                            image = state.product.coverUrl,
                            expanded = state.isEditMode || !state.isLaunchingLogin,
                            onBackClick = onBackClick,
                            onIntentClick = onCartClick,
                            scrollBehavior = scroll
                        )
                        LazyColumn(state = lazyColumnState) {
                            item {
                                // The header and its divider form a single list item, which keeps
                                // the index arithmetic above fixed.
                                state.product.Header(
                                    modifier = Modifier.fillMaxWidth(),
                                    onCompanyLinkClick = onLoginClick
                                )
                                Divider(Modifier.height(8.dp))
                            }
                            item(contentType = "size") {
                                // The size picker appears only when there is more than one size.
                                // The enclosing item still takes a list slot either way.
                                if (state.product.sizes.size > 1) {
                                    state.product.SizeSelectionSection(
                                        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                                        state.selectedProductSize,
                                        onSizeSelected = onTargetSelected
                                    )
                                    Divider(Modifier.height(8.dp))
                                }
                            }
                            // Each option group emits exactly two entries, a sticky header and a
                            // body, which the scroll index calculation depends on.
                            state.product.options.values.forEach { subgroup ->
                                val info =
                                    state.itemLimits[subgroup.groupId]
                                        ?: Subgroup.SubgroupDescription.Empty
                                stickyHeader(contentType = "additional-header") {
                                    ProductSection(
                                        modifier = Modifier.fillMaxWidth(),
                                        subgroup.name,
                                        info.text,
                                        state.sectionInfos[subgroup.groupId]
                                            ?: ProductSectionInfo.Optional()
                                    )
                                }
                                item(contentType = "additional") {
                                    // Missing entries default to a fresh empty selection set and
                                    // to "not valid".
                                    SelectionItems(
                                        modifier = Modifier.fillMaxWidth(),
                                        subgroup,
                                        state.selectedProductSize,
                                        state.selectedAdditionalItems[subgroup.groupId] ?: HashSet(),
                                        state.sectionValidity[subgroup.groupId] ?: false,
                                        onSizeSelected
                                    )
                                    Divider(Modifier.height(8.dp))
                                }
                            }
                            item(contentType = "comments") {
                                CommentsSection(
                                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                                    state.comments,
                                    onValueChange = onCommentChanged
                                )
                                Divider(Modifier.height(8.dp))
                            }
                        }
                        // Takes up whatever height the list leaves unused, so the column always
                        // fills the space above the footer.
                        Divider(Modifier.weight(1f))
                    }
                    // Sits below the collapsed bar's height, then gets an extra 8dp horizontal and
                    // 16dp vertical margin.
                    SnackbarHost(
                        hostState = snackbarHostState,
                        modifier =
                            Modifier.align(Alignment.TopCenter)
                                .padding(top = collapsedHeight)
                                .padding(8.dp, 16.dp)
                    )
                    // Whether and what to show comes from state.dialogState. Each slot delegates
                    // to the dialog context's own composables.
                    SimpleDialog(
                        state = state.dialogState,
                        title = { it.Title() },
                        content = { it.Message() },
                        dismissButton = { context, onClick -> context.DismissButton(onClick) },
                        confirmButton = { context, onClick -> context.ConfirmButton(onClick) },
                        onDismiss = onChoiceSelected,
                        onConfirmClick = onChoiceDismissed
                    )
                }
            }
        }
        is ProductState.Loading -> {
            ProductLoading(modifier)
        }
        is ProductState.Error -> {
            // When the state has no product name, a generic title from resources is shown instead.
            ProductError(
                modifier,
                name = state.name ?: stringResource(R.string.product_error_title),
                error = state.error,
                onRetryClick = onRemoveClick,
                onBackClick = onBackClick
            )
        }
        else -> {}
    }
}
