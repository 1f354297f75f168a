/*
 * Gives app.dialogs.ComposeDialogFragment six names in this package, all aliases of one class, so
 * code written against any of them mixes freely.
 */
package dialogs

/** [app.dialogs.ComposeDialogFragment] under the names that the screens import. */
typealias BaseDialogFragment = app.dialogs.ComposeDialogFragment
typealias ComposeFragment = app.dialogs.ComposeDialogFragment
typealias BaseComposeDialogFragment = app.dialogs.ComposeDialogFragment
typealias ComposeScreen = app.dialogs.ComposeDialogFragment
typealias BaseDialog = app.dialogs.ComposeDialogFragment
typealias DialogScreen = app.dialogs.ComposeDialogFragment
