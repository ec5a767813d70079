/*
 * Address kinds, each pairing a display label with a code equal to its constructor key.
 */
package br.com.jalvirel.gastro.utils.enums

enum class DMAddressType(val key: String) {

    home("HOME") {
        override val label = "Casa"
        override val code = "HOME"
    },
    work("WORK") {
        override val label = "Trabalho"
        override val code = "WORK"
    },
    other("OTHER") {
        override val label = "Outro"
        override val code = "OTHER"
    };

    abstract val label: String
    abstract val code: String
}
