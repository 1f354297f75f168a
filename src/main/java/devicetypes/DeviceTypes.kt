package devicetypes

import app.util.convert.isOneKeyTool
import devices.Device
import app.util.convert.isTagTool as isTag
import app.util.convert.isTickTool as isTick

/** The device kinds under the names that the nearby filter reads them by (`app.util.convert`'s). */
val Device.isTagTool: Boolean get() = isTag

val Device.isTickTool: Boolean get() = isTick

/** A tool that the app tracks: a ONE-KEY tool, a tick or a tag. */
val Device.isToolTrackerTool: Boolean get() = isOneKeyTool || isTick || isTag
