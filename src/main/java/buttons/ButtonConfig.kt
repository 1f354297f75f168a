package buttons

/** A placeholder's action button; the app's screens give none. */
class ButtonConfig
