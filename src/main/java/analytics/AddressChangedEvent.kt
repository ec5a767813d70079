package analytics

/**
 * Posted on the event bus when the saved home or work address changes (AddressResultNavigator).
 */
class AddressChangedEvent
