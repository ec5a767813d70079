/*
 * Static setters that each write one dependency, a token provider, an error event listener or the
 * app config, into the matching field of an EditProfileActivity; none checks its arguments for
 * null.
 */
package br.com.jalvirel.gastro.modules.editprofile;

import common.AppConfig;

import app.account.TokenProvider;

import app.error.events.ErrorEventListener;

public final class EditProfileInjections {
    public static final void injectFirstDependency(EditProfileActivity instance, TokenProvider dependency) {
        instance.tokenProvider = dependency;
    }

    public static final void injectSecondDependency(EditProfileActivity instance, ErrorEventListener dependency) {
        instance.errorEventListener = dependency;
    }

    public static final void injectThirdDependency(EditProfileActivity instance, AppConfig dependency) {
        instance.appConfig = dependency;
    }
}
