package toolanalytics

import app.modecontrol.NearbyTool

/** A tool as the analytics events name it: by its id. */
data class AnalyticsTool(val toolId: Int)

fun NearbyTool.toAnalyticsTool() = AnalyticsTool(toolId)
