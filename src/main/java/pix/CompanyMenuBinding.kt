package pix

import br.com.jalvirel.gastro.R

/**
 * Resource ids read under these names, taken from R. A Kotlin object, as one name (default) is a
 * Java keyword.
 */
object CompanyMenuBinding {
    val CityPickerOptions: Int = R.string.CityPickerOptions
    val availableOnlyFor: Int = R.string.availableOnlyFor
    val default: Int = R.string.pix_default_title
    val defaultTitle: Int = R.string.defaultTitle
    val evnoVoDone: Int = R.string.evnoVoDone
    val notAvailable: Int = R.string.notAvailable
    val pixStepsTitle: Int = R.string.pixStepsTitle
    val reminderMessage: Int = R.string.reminderMessage
}
