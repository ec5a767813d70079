/*
 * Two static setters that store a token provider and a config store into the matching fields of an
 * EvaluationActivity, with no null checks.
 */
package br.com.jalvirel.gastro.modules.evaluation;

import app.account.TokenProvider;

import app.remoteconfig.ConfigStore;

public final class EvaluationInjections {
    public static final void injectFirstDependency(EvaluationActivity instance, TokenProvider dependency) {
        instance.getTokenUseCase = dependency;
    }

    public static final void injectSecondDependency(EvaluationActivity instance, ConfigStore dependency) {
        instance.remoteConfigProvider = dependency;
    }
}
