/*
 * A FeatureContent on HomeRoute that declares no members of its own.
 */
package app.home

import app.transitions.FeatureContent
import br.com.jalvirel.gastro.modules.home.HomeRoute

interface PaymentRoute : FeatureContent<HomeRoute>
