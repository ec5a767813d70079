/*
 * Shows a company's details screen built from a CompanyDM and an optional AvailableDelivery, both
 * read from the launching intent. onCreate inflates the binding, fills the screen through
 * bindCompanyData, then sets up the toolbar. bindCompanyData binds the header, clears infoLayout,
 * and appends sections in a fixed order: description, opening hours, badges, payment methods. Each
 * section is a HeaderView followed by its item views.
 */
package br.com.jalvirel.gastro.modules.company.companyInfo

import android.os.Bundle
import app.legacy.StringIds
import app.ui.binding.CompanyHeaderBinding
import br.com.jalvirel.gastro.models.company.AvailableDelivery
import br.com.jalvirel.gastro.models.company.newCompany.BadgeDM
import br.com.jalvirel.gastro.models.company.newCompany.CardDM
import br.com.jalvirel.gastro.models.company.newCompany.CompanyDM
import br.com.jalvirel.gastro.models.company.newCompany.DeliveryFormDM
import br.com.jalvirel.gastro.models.company.newCompany.ScheduleDM
import checkout2.DeliveryType
import customviews.BadgeView
import customviews.CardGridView
import customviews.ConstrainedTextView
import customviews.DescriptionView
import customviews.HeaderView
import customviews.OpeningHoursView

class CompanyInfoActivity : CompanyInfoActivityBase() {

    private lateinit var binding: CompanyHeaderBinding

    /**
     * Read lazily on first access, so the intent is only touched once onCreate runs. The result is
     * null when the extra is absent.
     */
    private val companyLazy = lazy {
        intent?.getParcelableExtra<CompanyDM>("company")
    }

    private val deliveryInfoLazy = lazy {
        intent?.getParcelableExtra<AvailableDelivery>("delivery_info")
    }

    private val company: CompanyDM? by companyLazy
    private val deliveryInfo: AvailableDelivery? by deliveryInfoLazy

    /**
     * An empty list adds nothing, not even the header.
     */
    private fun addBadges(badges: ArrayList<BadgeDM>) {
        if (badges.isNotEmpty()) {
            val title = getString(StringIds.badges_title)
            binding.infoLayout.addView(HeaderView(this, null, title))
            badges.forEach { badge ->
                binding.infoLayout.addView(BadgeView(this, badge = badge))
            }
        }
    }

    /**
     * Only forms whose type equals DeliveryType.getDelivery() are shown. Each matching form adds
     * its own payment header, so two matching forms give two headers.
     */
    private fun addPaymentMethods(deliveryForms: ArrayList<DeliveryFormDM>) {
        val deliveryFormList = deliveryForms.filter {
            it.type == DeliveryType.getDelivery()
        }

        deliveryFormList.forEach { form ->
            val title = getString(StringIds.payment_methods_title)
            binding.infoLayout.addView(HeaderView(this, null, title, true))

            // For each method, the name row appears only when the name is non-null, but a card
            // grid is always added.
            form.paymentMethods?.forEach { method ->
                method.name?.let {
                    binding.infoLayout.addView(ConstrainedTextView(this, null, it))
                }

                val cards = arrayListOf<CardDM>()
                // Null cards become an empty list, so every method still gets a grid.
                cards.addAll(method.cards?.toList() ?: arrayListOf())
                binding.infoLayout.addView(
                    CardGridView(this, null, cards)
                )
            }
        }


    }

    private fun addDescription(description: String) {
        val title = getString(StringIds.about_title)
        binding.infoLayout.addView(HeaderView(this, null, title, false))
        binding.infoLayout.addView(DescriptionView(this, null, description))
    }

    /**
     * Same pattern as addBadges: with no schedules, the opening-hours header is skipped too.
     */
    private fun addSchedules(schedules: ArrayList<ScheduleDM>) {
        schedules.takeIf { it.size > 0 }?.let {
            val title = getString(StringIds.opening_hours_title)
            binding.infoLayout.addView(HeaderView(this, null, title))
            it.forEach { schedule ->
                binding.infoLayout.addView(
                    OpeningHoursView(
                        this,
                        null,
                        schedule.day,
                        schedule.startTime,
                        schedule.endTime
                    )
                )
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.appBar.toolbar)
        supportActionBar?.setTitle(getString(StringIds.company_info_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
    }

    /**
     * If the company extra is missing, nothing is bound and the layout keeps its inflated state.
     */
    private fun bindCompanyData() {
        company?.let {
            binding.headerView.bindCompany(it)
            deliveryInfo?.let { info ->
                binding.headerView.bindDelivery(info)
            }
            // Clearing first keeps sections from doubling if this runs again on the same layout.
            binding.infoLayout.removeAllViewsInLayout()
            binding.nameText.text = it.resolveFormattedAddress()
            // Blank or null descriptions are skipped entirely, so no "about" header appears.
            if (!it.description.isNullOrBlank()) {
                it.description?.let {
                    addDescription(it)
                }
            }
            it.schedule?.let {
                addSchedules(it)
            }
            it.badges?.let {
                addBadges(it)
            }

            it.deliveryForms?.let {
                addPaymentMethods(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be assigned before bindCompanyData and setupToolbar read
        // it.
        binding = CompanyHeaderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindCompanyData()
        setupToolbar()
    }
}
