package state

/** The state of `app.screen2`'s screen, which starts from `ScreenState()` and reads nothing from it. */
class ScreenState
