package pix

import br.com.jalvirel.gastro.R

/**
 * Resource ids read under these names, taken from R. A Kotlin object, as one name (default) is a
 * Java keyword.
 */
object CompanyMenuBinding {
    val CityPickerOptions: Int = R.string.pix_label_dismiss_action
    val availableOnlyFor: Int = R.string.availableOnlyFor
    val buttonText: Int = R.string.pix_copy_code_button
    val default: Int = R.string.pix_default_title
    val defaultTitle: Int = R.string.defaultTitle
    val evnoVoDone: Int = R.string.evnoVoDone
    val headerTitle: Int = R.string.pix_payment_toolbar_title
    val notAvailable: Int = R.string.notAvailable
    val pixIconDescription: Int = R.string.pixIconDescription
    val pixStepsTitle: Int = R.string.pixStepsTitle
    val reminderMessage: Int = R.string.reminderMessage
    val stepsButtonText: Int = R.string.stepsButtonText
    val textButtonText: Int = R.string.pix_payment_confirm_button
    val vectorIconDescription: Int = R.string.backDescription
}
