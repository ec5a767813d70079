/*
 * Shows a referral call-to-action card whose title and subtitle are loaded for a given origin.
 * Both public overloads read a MemberGetMemberTextsHandler from a composition local, build a
 * MemberGetMemberCallToActionViewModel from its interactor and dispatchers provider, and pass it
 * to one private composable. That composable collects the view model state, asks for texts on each
 * resume, and shows either the placeholder while loading or the caller's content once texts exist.
 * If no handler is provided above these composables, composition fails.
 */
package br.com.jalvirel.gastro.modules.mgm.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.AnnotatedText
import br.com.jalvirel.gastro.modules.mgm.ui.widgets.MemberGetMemberCallToActionContent
import app.mgm.MemberGetMemberTextsHandler
import app.mgm.TitleIds
import app.origin.PrimaryOrigin
import app.origin.OriginType
import app.theme.ColorPalette
import app.theme.DMTheme
import kotlinx.coroutines.launch

/**
 * Reading this without a provider throws through error(). Being static, a new provided value
 * recomposes the whole subtree under the provider instead of only the places that read it.
 */
public val LocalMemberGetMemberUiModuleDependencies: ProvidableCompositionLocal<MemberGetMemberTextsHandler> =
    staticCompositionLocalOf {
        error("You must provide a MemberGetMemberTextsHandler to this composable tree ")
    }

/**
 * It renders the Member Get Member call to action. Only display if there is a copy for the given [displayOrigin].
 * @param titleStyle, Overrides the default style
 * @param subtitleStyle, Overrides the default style
 */
@Composable
public fun MemberGetMemberCallToAction(
    modifier: Modifier,
    displayOrigin: OriginType,
    titleStyle: TextStyle = DMTheme.typography.h5.copy(
        fontWeight = FontWeight.Bold,
        fontSize = 18.sp,
        color = ColorPalette.shade8
    ),
    subtitleStyle: TextStyle = DMTheme.typography.body1.copy(
        color = ColorPalette.shade10
    ),
    placeholder: (@Composable () -> Unit)? = null,
    onClick: () -> Unit
) {
    var dependencies = LocalMemberGetMemberUiModuleDependencies.current
    // The factory runs only when the current ViewModelStoreOwner has no instance under the default
    // key. Later calls reuse that instance and keep the dependencies captured when it was first
    // built.
    var viewModel = viewModel<MemberGetMemberCallToActionViewModel>(factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast is unchecked because the factory ignores modelClass and always builds this
            // one type.
            @Suppress("UNCHECKED_CAST")
            return MemberGetMemberCallToActionViewModel(
                fetchMemberGetMemberTextsInteractor = dependencies.fetchMemberGetMemberTextsInteractor,
                dispatchersProvider = dependencies.dispatchersProvider
            ) as T
        }
    })

    // The modifier goes only to the content widget, so nothing is laid out while loading with no
    // placeholder, or when no texts arrive.
    MemberGetMemberCallToActionImpl(
        displayOrigin = displayOrigin,
        viewModel = viewModel,
        placeholder = placeholder,
        content = { texts ->
            MemberGetMemberCallToActionContent(
                modifier = modifier,
                title = texts.title,
                message = texts.subtitle,
                titleStyle = titleStyle,
                messageStyle = subtitleStyle,
                onClick = onClick
            )
        }
    )
}

/**
 * A variant of [MemberGetMemberCallToAction], provides a custom rendering
 * for the [PrimaryOrigin.title].
 * @param renderSubtitle, if not set it appends a text highlighted with [ColorPalette.shade3] color
 */
@Composable
public fun MemberGetMemberCallToAction(
    modifier: Modifier,
    displayOrigin: OriginType,
    title: @Composable ((String) -> Unit),
    renderSubtitle: @Composable ((String) -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    onClick: () -> Unit
) {
    var dependencies = LocalMemberGetMemberUiModuleDependencies.current
    var viewModel = viewModel<MemberGetMemberCallToActionViewModel>(factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return MemberGetMemberCallToActionViewModel(
                fetchMemberGetMemberTextsInteractor = dependencies.fetchMemberGetMemberTextsInteractor,
                dispatchersProvider = dependencies.dispatchersProvider
            ) as T
        }
    })

    MemberGetMemberCallToActionImpl(
        displayOrigin = displayOrigin,
        viewModel = viewModel,
        placeholder = placeholder,
        content = { texts ->
            MemberGetMemberCallToActionContent(
                modifier = modifier,
                title = { title(texts.title) },
                message = {
                    if (renderSubtitle != null) {
                        // A caller-supplied renderer gets the raw subtitle and fully replaces the
                        // default highlighted rendering.
                        renderSubtitle(texts.subtitle)
                    } else {
                        // The default subtitle is the loaded subtitle, then a space, then the
                        // TitleIds.titleRes string in shade3. For example, a subtitle "Invite
                        // friends" becomes "Invite friends " followed by the highlighted resource
                        // text.
                        AnnotatedText(
                            text = buildAnnotatedString {
                                append(texts.subtitle)
                                append(' ')
                                withStyle(
                                    DMTheme.typography.body1.copy(
                                        color = ColorPalette.shade3
                                    ).toSpanStyle()
                                ) {
                                    // stringResource can be called here because
                                    // buildAnnotatedString and withStyle are inline, so this still
                                    // runs in the composable scope.
                                    append(stringResource(TitleIds.titleRes))
                                }
                            },
                            style = DMTheme.typography.body1.copy(
                                color = ColorPalette.shade10
                            ),
                            modifier = Modifier.padding(top = 4.dp)
                        )
                    }
                },
                onClick = onClick
            )
        }
    )
}

@Composable
private fun MemberGetMemberCallToActionImpl(
    displayOrigin: OriginType,
    viewModel: MemberGetMemberCallToActionViewModel,
    placeholder: (@Composable () -> Unit)? = null,
    content: @Composable ((PrimaryOrigin) -> Unit)
) {
    // Recomposes whenever the view model publishes a new state, switching between the placeholder
    // and the content.
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current

    // Keyed only on context, so a recomposition with a different displayOrigin does not restart
    // the effect, and the origin captured at launch stays in use.
    LaunchedEffect(context) {
        // Suspends until the effect is cancelled. Its block starts each time the lifecycle reaches
        // RESUMED and is cancelled when it drops below, so load runs again after every resume.
        lifecycle.repeatOnLifecycle(
            Lifecycle.State.RESUMED
        ) {
            // As a child of the repeating block, this load is cancelled together with it when the
            // screen leaves RESUMED.
            launch {
                viewModel.load(displayOrigin)
            }
        }
    }

    // When not loading and texts are still null, nothing is drawn, which hides the card for
    // origins without copy.
    if (state.isLoading) placeholder?.invoke()
    else if (state.texts != null) {
        // The !! is needed because a smart cast cannot be used on this property. The null check
        // just above guarantees it holds here.
        content(state.texts!!)
    }
}
