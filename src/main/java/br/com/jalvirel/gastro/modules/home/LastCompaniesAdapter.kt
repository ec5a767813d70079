/*
 * Shows Company entries with a name and an image, covers companies that are not online with an
 * overlay and a closed label, and forwards taps with the row position to a CompanyClickListener.
 * The adapter keeps the list it was built with and refreshes it through updateLastCompanies, which
 * rebinds every row.
 */
package br.com.jalvirel.gastro.modules.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bindings.ItemLastCompanyBinding
import br.com.jalvirel.gastro.models.company.Company
import app.legacy.RawIds
import app.util.loadImage

public class LastCompaniesAdapter(
    private val context: Context,
    private val lastCompanies: ArrayList<Company>,
    private val listener: LastCompaniesAdapter.CompanyClickListener
) : RecyclerView.Adapter<LastCompaniesAdapter.LastCompanyViewHolder>() {

    public interface CompanyClickListener {
        public fun onCompanyClick(company: Company, position: Int)
    }

    public class LastCompanyViewHolder(
        public val binding: ItemLastCompanyBinding
    ) : RecyclerView.ViewHolder(binding.getRoot())

    public override fun onBindViewHolder(holder: LastCompaniesAdapter.LastCompanyViewHolder, position: Int) {
        val company = this.lastCompanies[position]
        holder.binding.tvCompanyName.setText(company.name)
        holder.binding.companyIMG.loadImage(company.image, RawIds.placeholder, true)
        /**
         * Only an explicit true counts as online, so false and null both show the closed state.
         * Both branches set both views because a recycled holder keeps the previous row's
         * visibility.
         */
        if (company.isOnline == true) {
            holder.binding.closedLabel.setVisibility(View.GONE)
            holder.binding.overlay.setVisibility(View.GONE)
        } else {
            holder.binding.closedLabel.setVisibility(View.VISIBLE)
            holder.binding.overlay.setVisibility(View.VISIBLE)
        }
        holder.itemView.setOnClickListener {
            // position is the adapter index captured at bind time.
            this.listener.onCompanyClick(company, position)
        }
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LastCompaniesAdapter.LastCompanyViewHolder {
        val binding = ItemLastCompanyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        return LastCompaniesAdapter.LastCompanyViewHolder(binding)
    }

    /**
     * Copies the argument's items into the adapter's own list, so later changes to the argument do
     * not reach the adapter.
     */
    public fun updateLastCompanies(lastCompanies: ArrayList<Company>) {
        this.lastCompanies.clear()
        this.lastCompanies.addAll(lastCompanies)
        notifyDataSetChanged()
    }

    public override fun getItemCount(): Int {
        return this.lastCompanies.size
    }
}
