package app.ui.dialog

/** An alert ([alertdialog.DialogState]), under the name that the transfer's kit warning sends it by. */
typealias DialogData = alertdialog.DialogState
