package sync

/** The network monitor, under the name that the item detail asks whether the app is [connected]. */
typealias AppSettings = app.core.NetworkMonitor
