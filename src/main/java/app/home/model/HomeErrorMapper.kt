package app.home.model

import br.com.jalvirel.gastro.modules.home.domain.HomeError
import br.com.jalvirel.gastro.modules.home.domain.HomeErrorMessage

/**
 * Callers must call from a coroutine, even when mapping finishes synchronously.
 */
internal interface HomeErrorMapper {

    /**
     * Mapeia códigos de erro para mensagens de dominio. Pode mapear de maneira sincrona ou
     * assincrona.
     */
    suspend fun mapHomeError(homeError: HomeError): HomeErrorMessage?
}
