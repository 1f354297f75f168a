package app.route

import app.settings2.SettingsObserver

/** The login session's observer, under the name that `LoginSessionInitializer` adds to the settings store. */
typealias LoginObserver = SettingsObserver
