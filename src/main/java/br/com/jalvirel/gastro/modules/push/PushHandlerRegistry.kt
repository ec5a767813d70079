/*
 * A push handler that also lets other handlers be attached and detached.
 */
package br.com.jalvirel.gastro.modules.push

interface PushHandlerRegistry : PushHandler {
    fun addHandler(handler: PushHandler)

    fun removeHandler(handler: PushHandler)
}
