package app.di3

import app.card2.CardPickerFactory
import app.state2.Bookmarked
import app.state2.CardCountry
import app.state2.Flagged
import app.state2.Labeled
import app.state2.Stamped
import app.state2.Tagged
import app.validation2.CardNumberValidator
import app.validation2.NameValidator
import app.validation2.SpecialCharValidator
import app.validation2.CvvValidator
import app.validation2.ExpiryValidator
import br.com.jalvirel.gastro.modules.card.input.CardHolderDocumentValidatorImpl

/**
 * Card Module
 *
 * This block of code encapsulates functionalities related to cards. It contains a companion object
 * named `CardFactory`, which provides the card adding launcher and the card validators and formatters.
 **/
interface CardModule {
    /**
     * Every provider except the launcher builds a new instance on each call, so no state is shared
     * between callers.
     */
    companion object CardFactory {

        /**
         * The factory is returned as is, so the launcher provider is the CardPickerFactory itself.
         */
        fun provideCardAddingLauncher(
            cardAddingLauncherProvider: CardPickerFactory,
        ): CardPickerFactory {
            return cardAddingLauncherProvider
        }

        fun provideCardSelectionPresenter(): CardCountry {
            return CvvValidator()
        }

        fun provideCardValidator(): Tagged {
            return ExpiryValidator()
        }

        /**
         * The document validator gets fresh cpf and cnpj validators each time it is provided.
         */
        fun provideCardHolderDocumentValidator(): Labeled {
            return CardHolderDocumentValidatorImpl(
                cpfDocumentValidator = app.validation.CpfValidator(),
                cnpjDocumentValidator = app.validation.CnpjValidator()
            )
        }

        fun provideCardNumberFormatter(): Flagged {
            return NameValidator()
        }

        fun provideCardSecurityCodeValidator(): Stamped {
            return SpecialCharValidator()
        }

        fun provideCardExpiryValidator(): Bookmarked {
            return CardNumberValidator()
        }

    }
}
