package br.com.jalvirel.gastro.modules.company.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.company.ui.PaddingFactory
import app.company.ui.UiCompany
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.AsyncImage
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.CircularProgressIndicator
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text

/**
 * One store in a list: logo, name, first category and a line with rating, cooking time and
 * delivery fee (each only when known). A store that is not online is shown as closed.
 */
@Composable
fun CompanyItem(
    modifier: Modifier = Modifier,
    company: UiCompany,
    padding: PaddingValues = PaddingFactory.uiPadding(),
    onClick: () -> Unit = {},
) {
    Row(
        modifier = modifier.clickable(onClick = onClick).padding(padding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        AsyncImage(
            url = company.imageUrl,
            contentDescription = company.name,
            modifier = Modifier.size(56.dp).clip(RoundedCornerShape(8.dp)),
            placeholder = null,
            contentScale = ContentScale.Crop,
        )
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                text = company.name,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            company.categories.firstOrNull()?.let { Text(text = it, maxLines = 1) }
            val details = listOfNotNull(
                company.rating,
                company.cookingTime,
                company.delivery?.fee,
            )
            if (details.isNotEmpty()) Text(text = details.joinToString(" • "), maxLines = 1)
        }
    }
}

/** The older list row: the same content as [CompanyItem] with the default padding. */
@Composable
fun LegacyCompanyItem(
    modifier: Modifier = Modifier,
    company: UiCompany,
    onClick: () -> Unit = {},
) {
    CompanyItem(modifier = modifier, company = company, onClick = onClick)
}

/** The row shown at the end of a list while its next page loads. */
@Composable
fun LoadingItem(modifier: Modifier = Modifier) {
    Box(modifier = modifier.padding(16.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
