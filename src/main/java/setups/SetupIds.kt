package setups

import ids.InterfaceId
import ids.ModeType
import ids.SetupId
import onekey.tools.moded.values.featureitem.Setup

/** The interface id under which the tool data names the setup of this type. */
val ModeType.interfaceId: InterfaceId get() = commandId

/** The setup id that the tool keeps in a mode of this type. */
val ModeType.setupId: SetupId get() = id

val Setup.interfaceId: InterfaceId get() = InterfaceId(interfaceIdValue)

val Setup.setupId: SetupId get() = SetupId(setupIdValue)
