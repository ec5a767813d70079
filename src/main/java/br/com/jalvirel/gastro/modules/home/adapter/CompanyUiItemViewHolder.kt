/*
 * Shows a company as a Compose CompanyItem with a Divider below it, inside the holder's compose
 * container, with no inflated card layout.
 */
package br.com.jalvirel.gastro.modules.home.adapter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.company.CompanyNewHome
import app.home.company.toCompanyUi
import app.ui.binding.ComposeContainerBinding
import br.com.jalvirel.gastro.modules.company.ui.CompanyItem
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Divider

class CompanyUiItemViewHolder(
    val binding: ComposeContainerBinding
) : BaseCompanyViewHolder(binding.root) {
    override fun bind(company: CompanyNewHome, deliveryForm: String) {
        // Each bind replaces the container's composition with the new company; deliveryForm is not
        // used here.
        binding.root.setContent {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                CompanyItem(
                    modifier = Modifier.fillMaxWidth(),
                    company = company.toCompanyUi(),
                    onClick = {
                        binding.root.callOnClick()
                    }
                )
                Divider()
            }
        }
    }
}
