package dialogs

/** [app.dialogs.ComposeDialogFragment] under the names that the screens import. */
typealias BaseDialogFragment = app.dialogs.ComposeDialogFragment
typealias ComposeFragment = app.dialogs.ComposeDialogFragment
typealias BaseComposeDialogFragment = app.dialogs.ComposeDialogFragment
