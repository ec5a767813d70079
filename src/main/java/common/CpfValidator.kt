package common

import java.util.InputMismatchException

class CpfValidator {

    companion object {

        fun isValid(cpf: String): Boolean {

            // Only dots and dashes are removed, so "111.444.777-35" becomes "11144477735"; any
            // other separator leaves the length wrong.
            val cleanCpf = cpf
                .replace(".", "")
                .replace("-", "")

            var d1 = 0.toChar()
            var d2 = 0.toChar()
            var digito1 = 0
            var digito2 = 0
            var resto = 0
            val n = 11
            val peso = 10
            when {
                // Repeated-digit numbers satisfy the checksum (all zeros sums to 0, giving check
                // digit 0), so they are rejected explicitly.
                cleanCpf == "00000000000" -> return false
                cleanCpf == "11111111111" -> return false
                cleanCpf == "22222222222" -> return false
                cleanCpf == "33333333333" -> return false
                cleanCpf == "44444444444" -> return false
                cleanCpf == "55555555555" -> return false
                cleanCpf == "66666666666" -> return false
                cleanCpf == "77777777777" -> return false
                cleanCpf == "88888888888" -> return false
                cleanCpf == "99999999999" -> return false
                // Checked before the indexing below, which reads positions up to 10.
                cleanCpf.length != 11 -> return false

                else -> {
                    try {
                        // Primeiro digito
                        for (i in 0..8) {
                            // converte o i-esimo caractere do CPF em um numero:
                            // por exemplo, transforma o caractere '0' no inteiro 0
                            // (48 eh a posicao de '0' na tabela ASCII)
                            val c = cleanCpf[i]
                            digito1 = c.toInt() - 48
                            // Weights run 10 down to 2 over the first nine digits; for 111444777
                            // the sum is 162.
                            resto = digito1 * (peso - i)
                            d1 = d1 + resto
                        }
                        resto = d1.toInt() % n
                        // 162 % 11 = 8, so the first check digit is 11 - 8 = 3.
                        digito1 = n - resto
                        // A remainder of 0 or 1 would give 11 or 10, which are not single digits,
                        // so they map to 0.
                        if (digito1 == 10 || digito1 == 11) digito1 = 0
                        // Turned back into a character so it can be compared directly with the
                        // input character.
                        d1 = (digito1 + 48).toChar()

                        //Segundo digito
                        var peso2 = peso + 1
                        for (i in 0..9) {
                            // converte o i-esimo caractere do CPF em um numero:
                            // por exemplo, transforma o caractere '0' no inteiro 0
                            // (48 eh a posicao de '0' na tabela ASCII)
                            val c = cleanCpf[i]
                            digito2 = c.toInt() - 48
                            // Weights run 11 down to 2 over ten digits, including the first check
                            // digit; for 1114447773 the sum is 204, 204 % 11 = 6, giving 5.
                            resto = digito2 * (peso2 - i)
                            d2 = d2 + resto
                        }
                        resto = d2.toInt() % n
                        digito2 = n - resto
                        if (digito2 == 10 || digito2 == 11) digito2 = 0
                        d2 = (digito2 + 48).toChar()

                        // Verifica se os digitos calculados conferem com os
                        // digitos informados.
                        return (d1 == cleanCpf[9] && d2 == cleanCpf[10])
                    } catch (error: InputMismatchException) {
                        return false
                    }
                }
            }
        }
    }
}
