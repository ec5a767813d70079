package app.company.listing

/**
 * Interface definition of a [app.company.listing.DeepLinkHandler]
 */
interface DeepLinkHandler :
    app.company.listing.DeepLinkHandler
