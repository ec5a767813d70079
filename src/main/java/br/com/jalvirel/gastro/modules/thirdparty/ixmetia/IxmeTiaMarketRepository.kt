package br.com.jalvirel.gastro.modules.thirdparty.ixmetia

import app.transitions.FeatureContent

/**
 * Supplies IxmeTiaMarket content through the FeatureContent contract, adding no members.
 */
interface IxmeTiaMarketRepository : FeatureContent<IxmeTiaMarket>
