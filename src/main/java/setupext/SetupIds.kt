package setupext

import ids.ModeType
import ids.SetupId
import onekey.tools.moded.values.featureitem.Setup

/** The setup id that the tool keeps in a mode of this type. */
val ModeType.setupId: SetupId get() = id

/** The setup id of the tool data's setup. */
val Setup.setupId: SetupId get() = SetupId(setupIdValue)
