package alertdialog

import app.nav.core.NavigationEffects

/**
 * The navigation of a screen that shows dialogs: its way back, its end and its way to support, which a delegating
 * navigator hands on.
 */
interface DialogDestinations : NavigationEffects, ScreenContract
