package effects

/** Something a view model hands its screen to do once: a navigation, a dialog, a message. */
interface ViewEffect
