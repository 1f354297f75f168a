package dialog

/** A dialog for a screen to show under its tag ([app.dialogs.DialogEffect]), as the number entry's config names it. */
typealias DialogConfig = app.dialogs.DialogEffect
