/*
 * Keeps the permission string private, so code outside this class cannot read it.
 */
package br.com.jalvirel.gastro.domain.exception

class PermissionNotGrantedException(private val permission: String) : Exception()
