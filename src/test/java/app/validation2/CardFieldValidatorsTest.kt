/*
 * Runs each card form validator from CardModule over a list of inputs and compares the resulting
 * verdicts with the expected list, where true means ValidationResult.Valid. Two inputs of the
 * expiry case are built from the current clock, so they keep their meaning whenever the test runs.
 */
package app.validation2

import app.di3.CardModule
import app.validation3.ValidationResult
import app.validation3.Validator
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rules of the add-card form's fields, through the validators the card module hands the form. */
class CardFieldValidatorsTest {

    /**
     * validate suspends, so runBlocking waits for it; any result other than Valid counts as
     * rejected.
     */
    private fun Validator.accepts(input: String) = runBlocking { validate(input) } is ValidationResult.Valid

    /**
     * Order is kept: the n-th verdict belongs to the n-th input.
     */
    private fun Validator.verdicts(vararg inputs: String) = inputs.map { accepts(it) }

    @Test
    fun theCardNumberIsFourteenToSixteenPlainDigits() {
        // Expected: the 16- and 14-digit strings pass, while the empty, spaced, 13- and 17-digit
        // ones fail.
        assertEquals(
            listOf(true, true, false, false, false, false),
            CardModule.provideCardExpiryValidator()
                .verdicts("5555555555554444", "30569309025904", "", "5555 5555 5555 4444", "5555555555554", "55555555555544441"),
        )
    }

    @Test
    fun theExpiryIsAMonthAndYearNotPast() {
        val now = DateTime.now()
        // The month is padded to two digits and followed by the four-digit year, so month 3 gives
        // 03 and then the year. lastYear is the same month one year earlier and is expected to
        // fail.
        val thisMonth = "%02d%d".format(now.monthOfYear, now.year)
        val lastYear = "%02d%d".format(now.monthOfYear, now.year - 1)
        assertEquals(
            listOf(true, true, false, false, false, false, false),
            CardModule.provideCardValidator().verdicts("122099", thisMonth, lastYear, "132030", "1230", "", "12/203"),
        )
    }

    @Test
    fun theCvvIsThreeOrFourDigits() {
        assertEquals(
            listOf(true, true, false, false, false),
            CardModule.provideCardSelectionPresenter().verdicts("123", "1234", "12", "12a", ""),
        )
    }

    @Test
    fun theHolderNameHasTwoPartsAndFourToSeventyCharacters() {
        assertEquals(
            listOf(true, false, false, false, false),
            CardModule.provideCardNumberFormatter().verdicts("Ana Souza", "Ana", "Ana  Souza", "A" + " b".repeat(40), " "),
        )
    }

    @Test
    fun theHolderDocumentIsAValidCpfOrCnpj() {
        assertEquals(
            listOf(true, true, false, false),
            CardModule.provideCardHolderDocumentValidator().verdicts("52998224725", "11222333000181", "52998224724", ""),
        )
    }

    @Test
    fun theCardNicknameMayBeEmptyButHasNoSymbols() {
        assertEquals(
            listOf(true, true, true, false),
            CardModule.provideCardSecurityCodeValidator().verdicts("", "Cartão 2", "Meu Visa", "Meu-Visa!"),
        )
    }
}
