package base

/** The fragments' base: the one the Hilt fragment bases extend (DialogView through the host BaseActivity). */
typealias BaseFragment = ui.dialog.BaseDialogFragment
