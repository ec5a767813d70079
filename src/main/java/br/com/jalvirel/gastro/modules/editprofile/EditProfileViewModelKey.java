/*
 * Builds the edit profile ViewModel's key by passing its fully qualified class name to
 * ProviderUtils.keyFor.
 */
package br.com.jalvirel.gastro.modules.editprofile;

import app.factory.FactoryContract;

import app.util.ProviderUtils;

public final class EditProfileViewModelKey implements FactoryContract {
    public static final String getKey() {
        return ProviderUtils.keyFor(EditProfileViewModelName.getViewModelClassName());
    }
}
