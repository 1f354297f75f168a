package dialogs

/** [app.dialogs.ComposeDialogFragment] under the name that the ads screen extends. */
typealias MaterialViewModel = app.dialogs.ComposeDialogFragment
