package app.company.listing

import androidx.appcompat.app.AppCompatActivity

/**
 * Interface to launch the restaurant menu view.
 */
interface CompanyLauncher2 {
    /**
     * Use this method to start the menu view using a company ID.
     *
     * @param activity the activity that launches the view
     * @param companyUuid the company ID used to load company's data
     * @param title optional title to show before loading return from backend
     * @param launchOrigin the origin source for this launch, used for analytics
     */
    fun launch(
        activity: AppCompatActivity,
        companyUuid: String?,
        title: String?,
        launchOrigin: LaunchOrigin2,
    )
}
