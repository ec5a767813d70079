/*
 * Feature-content route type parameterized with RetrospectiveMuchPlusRoute, adding no members of
 * its own.
 */
package retrospective.route

import app.transitions.FeatureContent
import br.com.jalvirel.gastro.modules.retrospective.muchplus.RetrospectiveMuchPlusRoute

public interface RetrospectiveRoute : FeatureContent<RetrospectiveMuchPlusRoute>
