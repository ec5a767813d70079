/*
 * Declares the single call through which the component injects a DriverReviewActivity.
 */
package br.com.jalvirel.gastro.modules.driverreview;

public interface DriverReviewInjector {
    void inject(DriverReviewActivity driverReviewActivity);
}
