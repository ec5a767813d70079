/*
 * Declares a suspending yes/no check that callers implement and await.
 */
package br.com.jalvirel.gastro.modules.core

interface SuspendBooleanChecker {
    suspend fun check(): Boolean
}
