/*
 * Models the invitation screen as either still loading or loaded with its texts and a
 * share-in-progress flag.
 */
package br.com.jalvirel.gastro.modules.mgm.ui

sealed class MemberGetMemberState {
    object Loading : MemberGetMemberState()
    data class Loaded(
        val title: String,
        val description: String,
        val rules: String,
        val isFetchingUserHash: Boolean = false
    ) : MemberGetMemberState()
}
