package app.components

/** The view state of a setup's bolt removal control ([components.BoltRemovalListener]), under the lug nut setup's name. */
typealias BoltRemovalView = components.BoltRemovalListener
