/*
 * An empty marker interface with no members; CorePresenterImpl implements it.
 */
package br.com.jalvirel.gastro.modules.core

interface CoreMarker
