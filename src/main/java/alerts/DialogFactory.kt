package alerts

/** The app's alerts, under the name that these callers import. */
typealias DialogFactory = alertdialog.DialogFactory
