/*
 * Exposes the search feature as an Android view: each instance looks up a Hilt entry point from
 * the application once, and each getSearchView call builds a new ComposeView that renders
 * SearchScreenImpl full-size.
 */
package br.com.jalvirel.gastro.modules.search

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import dagger.hilt.android.EntryPointAccessors
import searchapi.SearchModule
import searchentry.SearchService

class DefaultSearchModuleImpl(context: Context) : SearchModule {

    // Entry point resolved once from the given context
    private val searchService = EntryPointAccessors.fromApplication(context, SearchService::class.java)

    override fun getSearchView(context: Context): ComposeView {
        return ComposeView(context).apply {
            setContent {
                // searchDependencies() is called inside the composable content, so it runs during
                // composition rather than when the view is built.
                SearchScreenImpl(
                    Modifier.fillMaxSize(),
                    searchService.searchDependencies()
                )
            }
        }
    }
}
