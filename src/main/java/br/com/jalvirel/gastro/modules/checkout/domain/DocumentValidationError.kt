/*
 * Single error value reported when a document fails validation.
 */
package br.com.jalvirel.gastro.modules.checkout.domain

import app.validation3.ValidationError

sealed class DocumentValidationError : ValidationError {
    data object Invalid : DocumentValidationError()
}
