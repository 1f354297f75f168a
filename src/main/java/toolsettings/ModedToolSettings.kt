package toolsettings

/** What a moded tool holds in one mode, under the names that the Gen 3 drill and saw read it by. */
typealias ModedToolSettings = adaptive.AdaptiveSetupSettings

typealias ModeSettings = adaptive.AdaptiveSetupSettings

/** A feature of a mode's setup, under the name that the Gen 3 saw looks its features up by. */
typealias FeatureType = types.FeatureType
