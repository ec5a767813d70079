/*
 * Registry type that the messaging service forwards every push and token change to.
 */
package br.com.jalvirel.gastro.modules.push

interface ApplicationPushHandler : PushHandlerRegistry
