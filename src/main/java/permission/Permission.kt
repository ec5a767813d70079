package permission

/**
 * One permission as the app asks for it: one or more platform permission names granted together.
 */
data class Permission(val names: List<String>)
