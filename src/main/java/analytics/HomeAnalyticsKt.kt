package analytics

import app.analytics.HomeAnalytics
import br.com.jalvirel.gastro.domain.model.User

/**
 * Identifies a user who is already signed in: not a new user, so no sign-in method is sent.
 */
fun HomeAnalytics.trackUserSignedIn(user: User) = trackUserSignedIn(user, false, "")
