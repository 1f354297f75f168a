package navigation

/** What the add-item form does when it is left: POP goes back to the screen that opened it, FINISH ends its activity. */
enum class NavAction { POP, FINISH }
