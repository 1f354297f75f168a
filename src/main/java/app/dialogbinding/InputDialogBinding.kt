package app.dialogbinding

/** The views of a text entry dialog: its field is `input`. */
typealias InputDialogBinding = bindings.InputLayoutHolder
