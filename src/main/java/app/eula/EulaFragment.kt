package app.eula

/** The licence agreement's screen, under the name that the live-event dispatcher imports. */
typealias EulaFragment = eula.EulaFragment
