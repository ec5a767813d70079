package brivevel

/**
 * key is the value sent as click_origin in BriveVelItemClicked.
 */
sealed interface ClickOrigin {
    val key: String

    data object Button : ClickOrigin {
        override val key = "button"
    }

    data object View : ClickOrigin {
        override val key = "view"
    }
}
