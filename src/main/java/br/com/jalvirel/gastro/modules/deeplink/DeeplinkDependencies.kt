/*
 * Marker type for the deep link module's dependencies; it declares no members.
 */
package br.com.jalvirel.gastro.modules.deeplink

interface DeeplinkDependencies
