package nav

/** [app.nav.core.ArgumentKeys] under the name that the settings' navigator imports. */
typealias ArgumentKeys = app.nav.core.ArgumentKeys
