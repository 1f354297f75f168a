package tooldata

import modes.ModeAddress2
import onekey.tools.moded.values.featureitem.DefaultModeSetup

/** A Gen4 moded tool's product data: besides its setups, the setup that each of its modes starts with. */
interface Gen4ToolData : ToolData {
    val modeSetups: Map<ModeAddress2, DefaultModeSetup> get() = defaultSetups()
}
