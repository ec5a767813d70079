/*
 * Defines the argument-free serializable route that identifies the search destination.
 */
package br.com.jalvirel.gastro.modules.search

import kotlinx.serialization.Serializable

@Serializable data object SearchRoute
