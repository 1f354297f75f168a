package buttons

/** A placeholder's action button; the screens in the build give none. */
class ButtonConfig
