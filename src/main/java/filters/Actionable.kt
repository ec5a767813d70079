package filters

/**
 * Marks what a user can act on in the filters screen (an option, a payment group, a sort order);
 * the screen hands it to the view model, which decides what the action does.
 */
interface Actionable
