package app.dialogs

/** The full-screen help ([FullScreenHelpFragment]) under the name that its provider gives it. */
typealias HelpFragment = FullScreenHelpFragment
