package alertdialog

/** The same [DialogState], under the name the recalibration components' effect builders take. */
typealias DialogResult = DialogState
