package alertdialog

/** A part of a dialog; [ComposableContent], its only user, declares no members of it. */
interface DialogElement
