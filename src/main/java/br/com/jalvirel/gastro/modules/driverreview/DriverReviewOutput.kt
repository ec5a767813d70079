/*
 * Empty callback contract that the presenter implements and hands to the interactor.
 */
package br.com.jalvirel.gastro.modules.driverreview

interface DriverReviewOutput
