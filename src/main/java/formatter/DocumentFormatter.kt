package formatter

import androidx.compose.ui.text.AnnotatedString
import app.input.validation.DocumentMask

/**
 * Formats a CPF or CNPJ for display: set the raw digits, apply the document mask (CPF up to 11
 * digits, CNPJ above), then build the masked text.
 */
internal class DocumentFormatter {
    private var text: AnnotatedString = AnnotatedString("")

    fun setText(text: AnnotatedString): DocumentFormatter = apply { this.text = text }

    fun applyMask(): DocumentFormatter = apply { text = DocumentMask().filter(text).text }

    fun build(): String = text.text
}
