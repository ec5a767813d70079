/*
 * Supplies an unscoped IxmetiaEnvironment that always uses the fixed "production" value.
 */
package app.di3

import br.com.jalvirel.gastro.modules.thirdparty.ixmetia.IxmetiaEnvironment
import dagger.Provides

object IxmetiaProviders {
    @Provides
    fun provideIxmetiaEnvironment(): IxmetiaEnvironment =
        IxmetiaEnvironment("production")
}
