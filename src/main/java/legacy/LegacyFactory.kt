package legacy

/** The setup factory of a moded tool, under the name that the setup factory's provider takes. */
typealias LegacyFactory = legacysetup.LegacyModedSetupFactory
