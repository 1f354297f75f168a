package typedlistener

import com.ralvalia.onekey.openlink.connected.refactor.tool.modes.ModedSetupFactory
import ids.ModeType
import modedsetup.ModedSetup

/** The listener of a setup of [type] that [factory] made without one. */
class TypedSetupListener(val factory: ModedSetupFactory, val type: ModeType) : ModedSetup.Listener
