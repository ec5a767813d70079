package coupon.packages

import br.com.jalvirel.gastro.modules.coupon.packages.BriveVel
import app.transitions.FeatureContent

/**
 * Narrows FeatureContent to BriveVel and declares no members of its own.
 */
internal interface BriveVelFetcher : FeatureContent<BriveVel>
