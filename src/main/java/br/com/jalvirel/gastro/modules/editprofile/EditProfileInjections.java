package br.com.jalvirel.gastro.modules.editprofile;

import common.AppConfig;

import app.account.TokenProvider;

import app.storage.PreferenceStore;

/**
 * Static setters that write each dependency straight into an EditProfileActivity field. They only
 * assign, so a null is stored unchanged.
 */
public final class EditProfileInjections {
    public static final void injectFirstDependency(EditProfileActivity instance, TokenProvider dependency) {
        instance.sessionManager = dependency;
    }

    public static final void injectSecondDependency(EditProfileActivity instance, PreferenceStore dependency) {
        instance.preferences = dependency;
    }

    public static final void injectThirdDependency(EditProfileActivity instance, AppConfig dependency) {
        instance.analytics = dependency;
    }
}
