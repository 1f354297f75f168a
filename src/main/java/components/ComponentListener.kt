package components

/** The view state of a setup's bolt removal control, under the name that the drive control's state gives it. */
typealias ComponentListener = BoltRemovalListener
