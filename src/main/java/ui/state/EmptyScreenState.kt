package ui.state

/** A screen state that shows a message (icon, title, description) in place of the screen's content. */
typealias EmptyScreenState = screenstate.ScreenStateMessage
