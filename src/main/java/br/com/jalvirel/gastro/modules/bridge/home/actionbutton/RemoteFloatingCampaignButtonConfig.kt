package br.com.jalvirel.gastro.modules.bridge.home.actionbutton

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Configuração do Floating Campaign Button vinda do Remote Config.
 *
 * Estrutura esperada no JSON:
 * ```json
 * {
 *   "deeplink": "string",
 *   "image": "string",
 *   "interval": 86400000,
 *   "action_name": "string"
 * }
 * ```
 *
 * @property deeplink  Deeplink do botão.
 * @property imageUrl  URL da imagem do botão.
 * @property interval  Intervalo de exibição do botão; quando ausente, o
 *                     repositório usa o intervalo padrão de [ActionButtonSettings].
 * @property actionName  Nome da ação do botão.
 */
@Serializable
internal data class RemoteFloatingCampaignButtonConfig(
    val deeplink: String = "",
    @SerialName("image") val imageUrl: String? = null,
    val interval: Long? = null,
    @SerialName("action_name") val actionName: String? = null,
)
