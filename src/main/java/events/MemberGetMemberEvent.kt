package events

/**
 * What the member-get-member sheet reports to its host.
 */
sealed interface MemberGetMemberEvent {
    object ShareClicked : MemberGetMemberEvent
}
