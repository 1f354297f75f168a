package tools

import app.util.convert.isModedTool as hasModes
import device.Device

/** The device's product has modes ([app.util.convert.isModedTool]), under the name that the tool data factory imports. */
val Device.isModedTool: Boolean get() = hasModes
