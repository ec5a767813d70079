package app.input.validation

import text.mask.MultiMaskTransformation
import text.mask.InputMask

/**
 * Máscara que aceita CPF e CNPJ
 */
internal class DocumentMask : MultiMaskTransformation(arrayOf(
    InputMask("###.###.###-##"), // CPF
    InputMask("##.###.###/####-##") // CNPJ
))
