/*
 * Adds the home screen's company section to a lazy list as a fixed sequence of items: a top
 * spacer, a header with filter chips, one row per company, an optional loading spinner and a
 * bottom spacer. Every click, from a filter chip or a company row, goes out through the single
 * onClick callback as a HomeComponent, so the caller decides what it means. The top and bottom of
 * contentPadding become spacer items, while its start and end pad the header and the company rows.
 */
package br.com.jalvirel.gastro.modules.home.ui.sections.companylist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import app.company.ui.PaddingFactory
import app.home.HomeStrings
import app.home.model2.ChooseDeliveryMethod
import app.home.model2.CompaniesListSection
import app.home.model2.HomeComponent
import app.home.model2.SelectFilters
import app.home.model2.ToggleFilterByOnlinePaymentMethod
import app.home.ui.SectionHeader as SectionHeaderModel

import br.com.jalvirel.gastro.modules.company.listing.ui.CompanyListFilters
import br.com.jalvirel.gastro.modules.company.listing.ui.Filters
import br.com.jalvirel.gastro.modules.company.ui.CompanyItem
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.CircularProgressIndicator
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.home.ui.SectionHeader

fun LazyListScope.companiesList(
    contentPadding: PaddingValues,
    section: CompaniesListSection,
    filters: Filters,
    onClick: (HomeComponent) -> Unit,
) {
    // With an empty company list nothing is emitted at all, so the header, the filters and both
    // spacers disappear too.
    if (section.companies.isNotEmpty()) {
        item {
            // The top inset is its own item, so it scrolls with the content.
            Spacer(Modifier.padding(top = contentPadding.calculateTopPadding()))
        }
        item {
            // Start and end are read with a fixed left-to-right direction, not the composition's
            // current one.
            val direction = LayoutDirection.Ltr
            Surface(elevation = 0.dp) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    SectionHeader(
                        modifier = Modifier.fillMaxWidth(),
                        padding = PaddingValues(
                            start = contentPadding.calculateStartPadding(direction),
                            end = contentPadding.calculateEndPadding(direction),
                        ),
                        header = SectionHeaderModel(
                            title = stringResource(HomeStrings.homeTitle),
                        ),
                    )
                    // The filters use a fixed 16 dp side padding instead of contentPadding, and
                    // each chip sends a fixed HomeComponent object.
                    CompanyListFilters(
                        modifier = Modifier.fillMaxWidth(),
                        padding = PaddingValues(horizontal = 16.dp),
                        filters = filters,
                        onDeliveryMethodClick = { onClick(ChooseDeliveryMethod) },
                        onOnlinePaymentClick = { onClick(ToggleFilterByOnlinePaymentMethod) },
                        onMoreFiltersClick = { onClick(SelectFilters) },
                    )
                }
            }
        }
        // No key is given, so rows are identified by position; with three companies they sit at
        // list indices 2, 3 and 4, after the spacer and the header.
        items(
            count = section.companies.size,
            contentType = { "company-item" },
        ) { index ->
            val direction = LayoutDirection.Ltr
            // The click passes the whole list entry, not only its company field.
            CompanyItem(
                modifier = Modifier.fillMaxWidth(),
                company = section.companies[index].company,
                padding = PaddingFactory.uiPadding(
                    start = contentPadding.calculateStartPadding(direction),
                    end = contentPadding.calculateEndPadding(direction)
                ),
                onClick = { onClick.invoke(section.companies[index]) }
            )
        }
        // The spinner is the last item before the bottom spacer, so it shows below the loaded rows
        // while more are being fetched.
        if (section.isLoadingMore) {
            item(contentType = "loading-more-companies") {
                Box(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(modifier = Modifier.size(32.dp))
                }
            }
        }
        // The bottom inset is a trailing item, so the last row can scroll clear of it.
        item {
            Spacer(Modifier.padding(bottom = contentPadding.calculateBottomPadding()))
        }
    }
}
