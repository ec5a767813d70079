/*
 * Supplies a PagedFetcher from UseCaseModule.createNotificationsUseCase, forwarding a
 * SessionHelper, feature toggle, NotificationReadRepository, NotificationService and TokenProvider
 * unchanged and in parameter order.
 */
package app.di3;

import app.util.ProviderUtils;
import app.storage.NotificationReadRepository;
import app.factory.FactoryContract;
import app.service.NotificationService;
import session.SessionHelper;
import common.FeatureToggle;
import app.account.PagedFetcher;
import app.account.TokenProvider;

public final class ViewModelFactory implements FactoryContract<PagedFetcher> {
    public static PagedFetcher provide(UseCaseModule instance, SessionHelper sessionHelper, FeatureToggle featureToggle, NotificationReadRepository notificationReadRepository, NotificationService notificationService, TokenProvider tokenProvider) {
        // Here the SessionHelper comes first, ahead of the feature toggle, unlike the toggle-first
        // UseCaseModule calls in this package.
        return ProviderUtils.checkNotNull(instance.createNotificationsUseCase(sessionHelper, featureToggle, notificationReadRepository, notificationService, tokenProvider));
    }
}
