/*
 * Combines market content, company launching and order navigation with a suspending start needing
 * a Context.
 */
package br.com.jalvirel.gastro.modules.thirdparty.ixmetia

import android.content.Context
import app.company.listing.CompanyLauncher
import order.navigation.OrderNavigator

interface IxmeTiaStarter : IxmeTiaMarketRepository, CompanyLauncher, OrderNavigator {
  suspend fun start(context: Context)
}
