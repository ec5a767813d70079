package app.input.validation

import text.mask.MultiMaskTransformation
import mask.createMask

/**
 * Máscara que aceita CPF e CNPJ
 */
class DocumentMask : MultiMaskTransformation(
    createMask("###.###.###-##"), // CPF
    createMask("##.###.###/####-##") // CNPJ
)
