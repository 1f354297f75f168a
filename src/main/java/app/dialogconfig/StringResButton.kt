package app.dialogconfig

/** A dialog's button that hands on the text typed, under the name that the upload detail imports. */
typealias StringResButton = ButtonWithActionableTextConfig.StringResButton
