/*
 * Declares the call through which the component injects a LoginActivity.
 */
package br.com.jalvirel.gastro.modules.login;

public interface LoginInjector {
    void inject(LoginActivity loginActivity);
}
