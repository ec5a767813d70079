package searchapi

import android.content.Context
import androidx.compose.ui.platform.ComposeView

/** The search screen handed out as a view, for hosts that are not a NavHost. */
interface SearchModule {
    fun getSearchView(context: Context): ComposeView
}
