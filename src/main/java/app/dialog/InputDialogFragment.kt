package app.dialog

/** The dialog that asks for one line of text. */
typealias InputDialogFragment = dialogs.InputDialogFragment
