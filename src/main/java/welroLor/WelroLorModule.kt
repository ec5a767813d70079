/*
 * Provider functions that build the card-editing dependencies and hold no state of their own. The
 * CardApi from provideWelroLorService and the DTO mapper from provideDtoToRegisteredCard are the
 * inputs that provideUpdateCardInteractor combines, together with network and error helpers, into
 * a CardEditor. The editor factory depends on a remote-config flag, and the mapper providers
 * return shared objects rather than new instances.
 */
package welroLor

import app.card.remote.CardApi
import app.card.remote.CardDto
import app.card.remote.CardDtoMapper
import app.card.update.CardEditor
import app.card.update.CardInfo
import app.card3.WelroLorMapper
import app.error.ErrorMapper
import mapper.Mapper
import app.network.ModulesRetrofit
import app.network.NetworkHelper
import app.payment.type.PaymentSummary
import app.remoteconfig.ConfigStore
import app.remoteconfig.toBooleanConfig
import app.strings.CardEditorFactory
import app.strings.DefaultCardEditorFactory
import app.ui.validation.UiValidationErrorMapper
import app.ui.validation.UiValidationError
import app.validation3.ValidationError
import br.com.jalvirel.gastro.modules.card.editing.domain.UpdateCardInteractorImpl
import br.com.jalvirel.gastro.modules.card.editing.ui.EditCardFormState

object WelroLorModule {

    fun provideWelroLorService(modulesRetrofit: ModulesRetrofit): CardApi {
        // Retrofit builds the implementation of the CardApi interface from the shared
        // ModulesRetrofit instance.
        return modulesRetrofit.retrofit.create(CardApi::class.java)
    }

    fun provideDtoToRegisteredCard(): Mapper<CardDto, PaymentSummary> {
        return CardDtoMapper
    }

    /**
     * Returns a factory only while the remote flag "is_edit_card_enabled" reads true; when it is
     * false the result is null, so callers must handle a missing feature.
     */
    fun provideWelroLorFeature(remoteConfigProvider: ConfigStore): CardEditorFactory? =
        if (remoteConfigProvider.toBooleanConfig().getBoolean("is_edit_card_enabled"))
            DefaultCardEditorFactory()
        else
            null

    /**
     * Converts the edit form's state into the CardInfo that the update flow uses.
     */
    fun provideCardMapper(): Mapper<EditCardFormState, CardInfo> = WelroLorMapper

    fun provideUpdateCardInteractor(
        dtoToRegisteredCard: Mapper<CardDto, PaymentSummary>,
        welroLorService: CardApi,
        networkHelper: NetworkHelper,
        apiHelper: ErrorMapper,
    ): CardEditor {
        // Parameters are passed by name, so reordering this function's arguments cannot swap the
        // dependencies.
        return UpdateCardInteractorImpl(
            networkHelper = networkHelper,
            apiHelper = apiHelper,
            dtoToRegisteredCard = dtoToRegisteredCard,
            welroLorService = welroLorService,
        )
    }

    /**
     * Supplies the mapper that turns domain ValidationError values into UiValidationError for
     * display.
     */
    fun provideCardDtoMapper(): Mapper<ValidationError, UiValidationError> {
        return UiValidationErrorMapper
    }
}
