/*
 * Gives ComposeDialogFragment thirteen more names so that each screen can import it under the name
 * it already uses. All of them are the same class, so any change to it reaches every name.
 */
package app.dialogs

/** [ComposeDialogFragment] under the names that the screens import. */
typealias BaseDialogFragment = ComposeDialogFragment
typealias ComposeFragment = ComposeDialogFragment
typealias BaseFragment = ComposeDialogFragment
typealias BaseComposeFragment = ComposeDialogFragment
typealias ComposeScreen = ComposeDialogFragment
typealias ComposeDialog = ComposeDialogFragment
typealias MaterialViewModel = ComposeDialogFragment
typealias BaseDialog = ComposeDialogFragment
typealias ScreenRoute = ComposeDialogFragment
typealias ScreenBase = ComposeDialogFragment
typealias DialogComposable = ComposeDialogFragment
typealias BaseScreen = ComposeDialogFragment
typealias BaseComposeView = ComposeDialogFragment
