/*
 * Holds the inbox navigation bar colors as strings, which are passed directly to the inbox style.
 */
package talvanex

@Deprecated("")
data class TalvaNexTheme(
  val navigationBarColor: String,
  val navigationBarTextColor: String
)
