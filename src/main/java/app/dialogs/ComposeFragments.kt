package app.dialogs

/** [ComposeDialogFragment] under the names that the screens import. */
typealias BaseDialogFragment = ComposeDialogFragment
typealias ComposeFragment = ComposeDialogFragment
typealias BaseFragment = ComposeDialogFragment
typealias BaseComposeFragment = ComposeDialogFragment
