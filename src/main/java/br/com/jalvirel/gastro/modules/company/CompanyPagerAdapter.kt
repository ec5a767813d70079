/*
 * Builds a two-page ViewPager2 adapter over one company. For each position it creates a new menu
 * or reviews fragment and gives it the same company as a Parcelable argument under the key
 * "company".
 */
package br.com.jalvirel.gastro.modules.company

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import br.com.jalvirel.gastro.models.company.newCompany.CompanyDM
import br.com.jalvirel.gastro.modules.company.companyMenu.CompanyMenuFragment
import br.com.jalvirel.gastro.modules.company.companyReviews.CompanyReviewFragment

class CompanyPagerAdapter(
  fragment: Fragment,
  private val company: CompanyDM
) : FragmentStateAdapter(fragment) {

  private val fragments = arrayListOf<Fragment>(
    CompanyMenuFragment(),
    CompanyReviewFragment()
  )

  override fun getItemCount(): Int = fragments.size

  override fun createFragment(position: Int): Fragment {
    val bundle = Bundle()
    bundle.putParcelable("company", company)
    // Only positions 0 and 1 are mapped; any other position throws, so the two-element list that
    // sets the item count must stay in step with this switch.
    val page: Fragment = when (position) {
      0 -> CompanyMenuFragment()
      1 -> CompanyReviewFragment()
      else -> throw IndexOutOfBoundsException("Invalid position: $position")
    }
    return page.apply { this.arguments = bundle }
  }
}
