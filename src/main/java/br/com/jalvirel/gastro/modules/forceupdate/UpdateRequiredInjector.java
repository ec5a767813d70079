/*
 * Declares the call through which the component injects an UpdateRequiredActivity.
 */
package br.com.jalvirel.gastro.modules.forceupdate;

public interface UpdateRequiredInjector {
    void inject(UpdateRequiredActivity updateRequiredActivity);
}
