package alertdialog

/** [DialogButton] (its text and click), under the name that [DialogDismissAction] gives it. */
typealias DialogButtonConfig = DialogButton
