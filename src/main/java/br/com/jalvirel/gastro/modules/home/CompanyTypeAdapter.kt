/*
 * Binds a list of NamedImage entries to item views showing an icon, a name and a selection marker,
 * and reports taps to a CompanyTypeListener. Which row is marked comes from a FilterNewHome, which
 * must be set through updateCompanyTypes or setSelectedFilter before the first bind. Both of those
 * methods rebind every row.
 */
package br.com.jalvirel.gastro.modules.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bindings.ItemCompanyTypesBinding
import br.com.jalvirel.gastro.models.FilterNewHome
import app.filter.NamedImage
import app.legacy.DrawableIds
import app.legacy.RawIds
import app.util.loadImage

public class CompanyTypeAdapter(
    private val context: Context,
    private val companyTypes: ArrayList<NamedImage>,
    private val listner: CompanyTypeAdapter.CompanyTypeListener
) : RecyclerView.Adapter<CompanyTypeAdapter.CompanyTypeViewHolder>() {

    /**
     * Read on every bind by isSelectedType; reading it before either setter has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mSelectedFilter: FilterNewHome

    public interface CompanyTypeListener {
        public fun onCompanyTypeClick(companyType: NamedImage)
    }

    public class CompanyTypeViewHolder(
        public val binding: ItemCompanyTypesBinding
    ) : RecyclerView.ViewHolder(binding.getRoot())

    private fun isSelectedType(badgeResponse: NamedImage): Boolean {
        val selectedCategory = this.mSelectedFilter.selectedCategory
        if (badgeResponse.name != selectedCategory) {
            // The "Todos" entry counts as selected while no category is chosen
            if (badgeResponse.name == "Todos" && selectedCategory.isNullOrEmpty()) {
                return true
            }
            return false
        }
        return true
    }

    public fun updateCompanyTypes(badges: ArrayList<NamedImage>, selectedFilter: FilterNewHome) {
        this.mSelectedFilter = selectedFilter
        // The constructor list is cleared and refilled in place because it is a val.
        // notifyDataSetChanged rebinds every row because no diff is computed.
        this.companyTypes.clear()
        this.companyTypes.addAll(badges)
        notifyDataSetChanged()
    }

    public override fun onBindViewHolder(holder: CompanyTypeAdapter.CompanyTypeViewHolder, position: Int) {
        val companyType = this.companyTypes[position]
        if (companyType.name == "Todos") {
            holder.binding.imgCompanyTypes.setImageResource(DrawableIds.allTypesIcon)
        } else {
            holder.binding.imgCompanyTypes.loadImage(companyType.image, RawIds.placeholder, true)
        }
        holder.binding.txtCompanyTypes.setText(companyType.name)
        if (this.isSelectedType(companyType)) {
            holder.binding.viewSelected.setVisibility(View.VISIBLE)
        } else {
            // INVISIBLE keeps the marker's layout space, so rows keep their size when the
            // selection moves.
            holder.binding.viewSelected.setVisibility(View.INVISIBLE)
        }
        // A tap does not change the highlight by itself; the listener has to call
        // setSelectedFilter for that.
        holder.itemView.setOnClickListener {
            this.listner.onCompanyTypeClick(companyType)
        }
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompanyTypeAdapter.CompanyTypeViewHolder {
        val binding2 = ItemCompanyTypesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        return CompanyTypeAdapter.CompanyTypeViewHolder(binding2)
    }

    public override fun getItemCount(): Int {
        return this.companyTypes.size
    }

    public fun setSelectedFilter(selectedFilter: FilterNewHome) {
        this.mSelectedFilter = selectedFilter
        notifyDataSetChanged()
    }
}
