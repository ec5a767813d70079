package app.company.listing

/**
 * Interface definition of a [br.com.jalvirel.gastro.modules.deeplink.DeepLinkHandler]
 */
interface DeepLinkHandlerAlias :
    br.com.jalvirel.gastro.modules.deeplink.DeepLinkHandler
