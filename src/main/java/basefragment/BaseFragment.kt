package basefragment

/** [app.dialogs.ComposeDialogFragment] under the name that some screens import. */
typealias BaseFragment = app.dialogs.ComposeDialogFragment
