/*
 * Shows companies in a RecyclerView and uses the caller's mutable list as its backing store.
 * updateCompanies changes that list and redraws every row. Remote config flags pick which of two
 * view-holder types each new row gets. Each bind passes the current filter to the holder and sends
 * clicks on the row's root view to the listener.
 */
package app.home.company

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.company.CompanyNewHome
import app.remoteconfig.ConfigStore
import app.remoteconfig.toBooleanConfig
import app.ui.binding.CompanyCardBinding
import app.ui.binding.ComposeContainerBinding
import br.com.jalvirel.gastro.modules.home.adapter.BaseCompanyViewHolder
import br.com.jalvirel.gastro.modules.home.adapter.CompanyCardViewHolder
import br.com.jalvirel.gastro.modules.home.adapter.CompanyUiItemViewHolder

class CompanyListAdapter(
    private val companies: MutableList<CompanyNewHome>,
    private val listener: CompanyClickListener,
    private val resources: Resources,
    private val remoteConfigProvider: ConfigStore
) : RecyclerView.Adapter<BaseCompanyViewHolder>() {

    var filter = "ALL"

    interface CompanyClickListener {
        fun onCompanyClick(company: CompanyNewHome, position: Int)
    }

    /**
     * True clears the current rows first, otherwise the new companies are appended, e.g. 10 shown
     * plus 5 passed gives 15.
     */
    fun updateCompanies(companies: List<CompanyNewHome>, isRefreshOrNewCompany: Boolean) {
        if (isRefreshOrNewCompany) {
            this.companies.clear()
        }
        this.companies.addAll(companies)
        notifyDataSetChanged()
    }

    fun countOpenCompanies(): Int {
        // A null isOnline counts as closed, so only an explicit true is counted.
        return companies.count { it.isOnline == true }
    }

    /**
     * Each access reads the flag from the config store again, with no caching.
     */
    private val isHomeCouponCellEnabled: Boolean
        get() = remoteConfigProvider.toBooleanConfig().getBoolean("is_home_coupon_cell_enabled")

    private val isMinimumOrderEnabled: Boolean
        get() = remoteConfigProvider.toBooleanConfig().getBoolean("is_minimum_order_enabled")
    private val isNewCompanyListItemEnabled: Boolean
        get() = remoteConfigProvider.toBooleanConfig().getBoolean("is_new_company_list_item_enabled")

    private fun onCompanyItemClicked(
        company: CompanyNewHome,
        position: Int,
        view: View
    ) {
        listener.onCompanyClick(company, position)
    }

    override fun getItemCount(): Int = companies.size

    override fun onBindViewHolder(holder: BaseCompanyViewHolder, position: Int) {
        val item = companies[position]
        holder.bind(item, filter)
        // Each bind replaces the listener, so a recycled holder reports only the item it now
        // shows.
        holder.rootView.setOnClickListener { view ->
            onCompanyItemClicked(item, position, view)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseCompanyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
         // The flag is read each time a holder is created, so holders made before a config change
         // keep their earlier layout.
         return if (isNewCompanyListItemEnabled) {
             CompanyUiItemViewHolder(
                 binding = ComposeContainerBinding.inflate(inflater, parent, false)
             )
        } else {
            CompanyCardViewHolder(
                binding = CompanyCardBinding.inflate(inflater, parent, false),
                resources = resources,
                showMinOrder = isMinimumOrderEnabled,
                showCouponsCount = isHomeCouponCellEnabled
            )
        }
    }
}
