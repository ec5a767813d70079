package text.mask

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import kotlin.math.absoluteValue

/**
 * Aplica uma [InputMask] no texto informado.
 */
internal open class MaskedTextTransformation(val mask: InputMask) : VisualTransformation {

    // Detecta somente os literais dentro do pattern.
    private val literalIndices: List<Int> = mask.format().indices.filter { mask.format()[it] != '#' }

    override fun filter(text: AnnotatedString): TransformedText {
        // Input beyond the digit capacity is dropped. For example, with "###-##" the input
        // "1234567" is shown as "123-45".
        val givenText = if (text.text.length > mask.maxLength()) {
            text.text.substring(0 until mask.maxLength())
        } else {
            text.text
        }
        var newText = ""
        var givenIndex = 0
        var maskIndex = 0

        // Literals are written only before a digit, so trailing literals never appear. For
        // example, "(##)" with "12" gives "(12", and empty input gives empty output.
        while (givenIndex < givenText.length) {
            val char = givenText[givenIndex]

            // Preenche os possíveis vários literais que existirem na mask.
            while (maskIndex in literalIndices) {
                newText += mask.format()[maskIndex]
                maskIndex += 1
            }

            newText += char
            givenIndex += 1
            maskIndex += 1
        }

        return TransformedText(
            text = AnnotatedString(newText),
            offsetMapping = offsetMapping()
        )
    }

    /**
     * Faz o mapeamento do texto original (sem máscara) para o novo texto com formatação.
     */
    private fun offsetMapping(): OffsetMapping = object : OffsetMapping {

        /**
         * Retorna o total de '#' dos primeiros N chars do pattern.
         */
        override fun transformedToOriginal(offset: Int): Int {
            return mask.format().take(offset.absoluteValue).count { it == '#' }
        }

        /**
         * Retorna a posição original sem os literais, deixando somente os chars [offset].
         */
        override fun originalToTransformed(offset: Int): Int {
            // A negative offset is treated like its positive value; digits past the mask's capacity are not shown.
            val originalOffset = minOf(offset.absoluteValue, mask.maxLength())
            // Without this early return, the loop below would break at index 0 and map offset 0 to
            // 1.
            if (originalOffset == 0) {
                return 0
            }

            // With "###-##" and offset 4, the fourth '#' is at index 4, so the cut mask has length
            // 4 and the result is 5.
            var digitsCount = 0
            var cutMask = mask.format()
            for (index in cutMask.indices) {
                if (cutMask[index] == '#') {
                    digitsCount += 1
                }

                if (digitsCount >= originalOffset) {
                    cutMask = cutMask.substring(0, index)
                    break
                }
            }

            return cutMask.length + 1
        }
    }
}
