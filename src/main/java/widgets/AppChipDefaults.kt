package widgets

/** The chip defaults of the app, read under this name by the filter sections. */
typealias AppChipDefaults = ui.widgets.ChipDefaults
