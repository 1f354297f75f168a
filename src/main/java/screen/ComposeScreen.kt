package screen

/** [app.dialogs.ComposeDialogFragment] under the name that some screens import. */
typealias ComposeScreen = app.dialogs.ComposeDialogFragment
