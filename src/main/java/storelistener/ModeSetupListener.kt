package storelistener

import com.ralvalia.onekey.openlink.connected.refactor.tool.modes.ModeStore
import modeaddress.ModeAddress
import modedsetup.ModedSetup

/** The listener of the setup that the mode [store] made for the mode at [address]. */
class ModeSetupListener(val store: ModeStore, val address: ModeAddress) : ModedSetup.Listener
