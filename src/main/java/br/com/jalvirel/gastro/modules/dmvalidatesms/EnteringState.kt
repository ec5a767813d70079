/*
 * Sealed pair of input states: entering the phone or email, then entering the code.
 */
package br.com.jalvirel.gastro.modules.dmvalidatesms

internal sealed interface EnteringState {
    data object EnteringPhoneOrEmail : EnteringState
    data object EnteringCode : EnteringState
}
