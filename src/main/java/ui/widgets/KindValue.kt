package ui.widgets

/** Something identified by a short kind code, such as an error kind sent to analytics. */
interface KindValue {
    val value: String
}
