package scope

import app.analytics3.CoroutineScopeProvider

/** Gives the application's coroutine scope, which lives as long as the process. */
interface ApplicationScopeProvider : CoroutineScopeProvider
