/*
 * Derives the login ViewModel's key by passing its class name to ProviderUtils.keyFor.
 */
package br.com.jalvirel.gastro.modules.login;

import app.factory.FactoryContract;

import app.util.ProviderUtils;

public final class LoginViewModelKey implements FactoryContract {
    public static final String getKey() {
        return ProviderUtils.keyFor(LoginViewModelName.getViewModelClassName());
    }
}
