package coupon.packages

import br.com.jalvirel.gastro.modules.coupon.packages.BriveVel
import transitions.FeatureList

/**
 * Narrows FeatureList to BriveVel and declares no members of its own.
 */
internal interface BriveVelFetcher : FeatureList<BriveVel>
