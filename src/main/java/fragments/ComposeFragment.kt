package fragments

/** [app.dialogs.ComposeDialogFragment] under the name that some screens import. */
typealias ComposeFragment = app.dialogs.ComposeDialogFragment
