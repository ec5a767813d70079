/*
 * Declares a suspending source of a single Boolean for coroutine callers.
 */
package br.com.jalvirel.gastro.modules.core

interface SuspendBooleanProvider {
    suspend fun provide(): Boolean
}
