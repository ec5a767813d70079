package ui.widgets

/**
 * The code a GeneralError carries: the server's error code text, sent with error analytics.
 */
typealias ErrorCode = String
