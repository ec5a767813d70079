/*
 * Declares the call through which the component injects an EditProfileActivity.
 */
package br.com.jalvirel.gastro.modules.editprofile;

public interface EditProfileInjector {
    void inject(EditProfileActivity editProfileActivity);
}
