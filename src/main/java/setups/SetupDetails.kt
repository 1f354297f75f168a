package setups

/** A mode's setup (`ToolModesManager.getSetup`, `ModeContext.setup`), under the name that the mode manager imports. */
typealias SetupDetails = modedsetup.ModedSetup
