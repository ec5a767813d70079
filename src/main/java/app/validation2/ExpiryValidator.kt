/*
 * Checks a six-character expiry written as two month digits followed by four year digits, such as
 * "082030". Blank input gives Active; every other failure gives Inactive.
 */
package app.validation2

import app.state2.Status2
import app.state2.Tagged
import app.validation3.ValidationResult
import org.joda.time.DateTime

class ExpiryValidator : Tagged {
    override suspend fun validate(input: String): ValidationResult {
        when {
            input.isBlank() -> {
                return ValidationResult.Error(Status2.Active)
            }

            input.length != 6 -> {
                return ValidationResult.Error(Status2.Inactive)
            }
        }

        // With the length fixed at 6, these two parts cover the whole string: "082030" splits into
        // "08" and "2030".
        val month = input.take(2)
        val year = input.takeLast(4)

        when {
            !isValidMonth(month) -> return ValidationResult.Error(Status2.Inactive)
            !isValidYear(year) -> return ValidationResult.Error(Status2.Inactive)
            !isNotPast(month, year) -> return ValidationResult.Error(Status2.Inactive)
        }

        return ValidationResult.Valid
    }

    private fun isValidMonth(month: String): Boolean =
        month.length == 2 && (month.toIntOrNull() ?: 0) in 1..12

    private fun isValidYear(year: String): Boolean =
        year.length == 4 && (year.toIntOrNull() ?: 0) in 2022..3000

    /**
     * Runs only after both parts passed the range checks, so toInt cannot throw here. The current
     * month still counts, so an expiry of 08/2030 passes throughout August 2030 by the system
     * clock.
     */
    private fun isNotPast(month: String, year: String): Boolean {
        val inputYear = year.toInt()
        val inputMonth = month.toInt()
        val currentTime = DateTime.now()
        val currentYear = currentTime.year
        val currentMonth = currentTime.monthOfYear

        return currentYear < inputYear || (currentYear == inputYear && currentMonth <= inputMonth)
    }

}
