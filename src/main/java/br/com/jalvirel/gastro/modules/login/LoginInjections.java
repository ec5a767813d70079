/*
 * Six static setters, each writing one dependency into the matching LoginActivity field: analytics
 * tracker, cart repository, checkout launcher, home analytics, app config and user preference
 * helper. None checks for null, and each sets only its own field, so the calls do not depend on
 * one another's order.
 */
package br.com.jalvirel.gastro.modules.login;

import app.cart.defaults.CartRepository;

import app.analytics.HomeAnalytics;

import app.analytics3.AnalyticsTracker;

import app.checkout.CheckoutLauncher;

import preferences.UserPreferenceHelper;

import common.AppConfig;

public final class LoginInjections {
    public static final void injectFirstDependency(LoginActivity instance, AnalyticsTracker dependency) {
        instance.appMetricsTracker = dependency;
    }

    public static final void injectSecondDependency(LoginActivity instance, CartRepository dependency) {
        instance.cartManager = dependency;
    }

    public static final void injectThirdDependency(LoginActivity instance, CheckoutLauncher dependency) {
        instance.checkoutLauncher = dependency;
    }

    public static final void injectFourthDependency(LoginActivity instance, HomeAnalytics dependency) {
        instance.eventTracker = dependency;
    }

    /**
     * The AppConfig dependency is stored in the field named remoteConfigUtil.
     */
    public static final void injectFifthDependency(LoginActivity instance, AppConfig dependency) {
        instance.remoteConfigUtil = dependency;
    }

    public static final void injectSixthDependency(LoginActivity instance, UserPreferenceHelper dependency) {
        instance.userPreferenceHelper = dependency;
    }
}
