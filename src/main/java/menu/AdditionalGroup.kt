/*
 * Holds a group's id, name, rule, min and max bounds and subgroup ids.
 */
package menu

data class AdditionalGroup(
    val id: Int,
    val name: String,
    val rule: GroupRule,
    val min: Int,
    val max: Int,
    val subgroups: List<Int>,
) {
    /**
     * False when min is zero or below.
     */
    val hasMinimum: Boolean
        get() = min > 0

    interface GroupRule {
        object Average : GroupRule
        object Highest : GroupRule
        object Sum : GroupRule
    }
}
