package br.com.jalvirel.gastro

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString

/**
 * The app's Compose screens as a user meets them: the semantics nodes of every window on screen
 * (activities, dialogs), their texts, and their click and text-input actions.
 */
object ComposeNodes {
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Every node on screen, windows opened last first (a dialog before the screen under it). */
    fun all(): List<SemanticsNode> = windows().reversed().filter { it.isShown }.flatMap(::composeRoots)
        .flatMap { descendants(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun descendants(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::descendants)

    /** What a node shows or says: its texts, its field's text and its content description (no-break spaces as spaces). */
    fun SemanticsNode.words(): String = listOfNotNull(
        config.getOrNull(SemanticsProperties.Text)?.joinToString(" ", transform = AnnotatedString::text),
        config.getOrNull(SemanticsProperties.EditableText)?.text,
        config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" "),
    ).joinToString(" ").replace('\u00A0', ' ')

    /** All the texts on screen, one line each. */
    fun texts(): String = all().map { it.words() }.filter { it.isNotBlank() }.joinToString("\n")

    /** Lets the app run until a node shows [text]. */
    fun await(text: String) = try {
        AppRun.awaitUntil("\"$text\" shows") { find(text) != null }
    } catch (notShown: IllegalStateException) {
        throw AssertionError(notShown.message + " among:\n" + texts(), notShown)
    }

    /** The node showing exactly [text], else the first one whose words hold it. */
    fun find(text: String): SemanticsNode? = all().let { nodes -> nodes.firstOrNull { it.words() == text } ?: nodes.firstOrNull { it.words().contains(text) } }

    private fun holder(text: String, action: SemanticsPropertyKey<*>): SemanticsNode {
        var node: SemanticsNode? = find(text) ?: error("no node shows \"$text\" among:\n" + texts())
        while (node != null && action !in node.config) node = node.parent
        checkNotNull(node) { "no node holding \"$text\" takes $action" }
        check(SemanticsProperties.Disabled !in node.config) { "\"$text\" is disabled" }
        return node
    }

    /** Clicks the node showing [text] (or the nearest clickable node holding it), as a tap would. */
    fun click(text: String) {
        holder(text, SemanticsActions.OnClick).config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Focuses the field showing [text] (its label, hint or current text) and types [value] into it. */
    fun type(text: String, value: String) {
        val field = holder(text, SemanticsActions.SetText)
        field.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    }

    /** Presses the keyboard's action (Done, Next) on the field showing [text]. */
    fun keyboardAction(text: String) {
        holder(text, SemanticsActions.OnImeAction).config[SemanticsActions.OnImeAction].action!!.invoke()
    }
}
