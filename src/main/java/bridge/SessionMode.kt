package bridge

/** How a connection to a tool nearby was asked for: by a swipe on its card, or from the screen in front. */
enum class SessionMode { SWIPE, FOREGROUND }
