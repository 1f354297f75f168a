package navigation

/** What the add-item form does when it is left: the add flow's actions open it with POP. */
enum class NavAction { POP }
