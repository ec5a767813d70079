/*
 * Home error kinds as a plain enum, without the raw codes that HomeError carries.
 */
package br.com.jalvirel.gastro.modules.home.domain

enum class LegacyHomeError {
    NotConnected,
    DmNotAvailable,
    EmptyCompanies,
    Unknown,
}
