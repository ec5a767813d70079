/*
 * Stores the given config store into the remoteConfigProvider field of an UpdateRequiredActivity.
 */
package br.com.jalvirel.gastro.modules.forceupdate;

import app.remoteconfig.ConfigStore;

public final class UpdateRequiredInjections {
    public static final void injectDependency(UpdateRequiredActivity instance, ConfigStore dependency) {
        instance.remoteConfigProvider = dependency;
    }
}
