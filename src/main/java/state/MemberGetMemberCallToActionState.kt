package state

import app.origin.PrimaryOrigin

/**
 * The member-get-member call to action: loading, then the texts (null until loaded).
 */
data class MemberGetMemberCallToActionState(
    val isLoading: Boolean = false,
    val texts: PrimaryOrigin? = null,
)
