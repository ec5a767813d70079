/*
 * Holds a subgroup's name, its item ids and its group id.
 */
package menu

data class AdditionalSubGroup(
    val id: Int,
    val name: String,
    val items: List<Int>,
    val groupId: Int,
)
