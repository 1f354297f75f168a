package base

/** The screen bases under the names that some screens import. */
typealias ComposeFragment = app.dialogs.ComposeDialogFragment
typealias BaseFragment = app.dialogs.ComposeDialogFragment
typealias BaseArgsFragment<B, A> = app.util4.BindingArgsFragment<B, A>
