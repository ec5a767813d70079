package retrospective

import app.transitions.FeatureContent
import br.com.jalvirel.gastro.modules.retrospective.Retrospective

/**
 * The yearly retrospective: its graph is registered under the [Retrospective] route.
 */
interface RetrospectiveFeature : FeatureContent<Retrospective>
