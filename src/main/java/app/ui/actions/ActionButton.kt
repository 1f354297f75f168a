package app.ui.actions

/** A button's label and what its click does. */
data class ActionButton(val text: String, val onClick: () -> Unit)
