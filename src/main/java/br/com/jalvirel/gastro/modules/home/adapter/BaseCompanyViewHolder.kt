/*
 * Common parent of the company list holders, so either subclass is bound the same way.
 */
package br.com.jalvirel.gastro.modules.home.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.company.CompanyNewHome

sealed class BaseCompanyViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
    abstract fun bind(company: CompanyNewHome, deliveryForm: String, )
}
