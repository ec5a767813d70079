package app.validation3

/**
 * Marks the reason a Validator rejected its input; ValidationResult.Error carries it.
 */
interface ValidationError
