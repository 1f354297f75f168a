package alertdialog

import app.nav.core.NavigationEffects

/** The navigation of a screen that shows dialogs: its way back and its end, which a delegating navigator hands on. */
interface DialogDestinations : NavigationEffects

/** What a screen's navigator offers beside its navigation effects; the alerts' destination takes it on. */
interface ScreenContract
