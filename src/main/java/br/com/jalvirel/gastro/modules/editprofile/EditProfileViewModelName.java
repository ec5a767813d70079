package br.com.jalvirel.gastro.modules.editprofile;

/**
 * Exposes the ViewModel class name as a string.
 */
public final class EditProfileViewModelName {
    /**
     * Must equal the ViewModel's fully qualified class name; the key is built from it.
     */
    public static final String getViewModelClassName() {
        return "br.com.jalvirel.gastro.modules.editprofile.EditProfileViewModel";
    }
}
