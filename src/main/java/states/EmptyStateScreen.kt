package states

/** A screen state that shows the empty state's icon, title and description. */
typealias EmptyStateScreen = screenstate.ScreenStateMessage
