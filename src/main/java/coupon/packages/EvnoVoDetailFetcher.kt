package coupon.packages

import br.com.jalvirel.gastro.modules.coupon.packages.EvnoVoDetail
import app.transitions.FeatureContent

/**
 * Narrows FeatureContent to EvnoVoDetail and declares no members of its own.
 */
internal interface EvnoVoDetailFetcher : FeatureContent<EvnoVoDetail>
