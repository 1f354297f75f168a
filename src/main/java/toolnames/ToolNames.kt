package toolnames

import app.modecontrol.ActiveTool

/** The name of a legacy session's tool, as the inventory holds it; null before the session knows it. */
fun getTextField(tool: ActiveTool): String? = tool.toolDetails?.name

/** The name that a legacy session's tool is shown by: its name in the inventory, else its id. */
fun getDisplayName(tool: ActiveTool): String = tool.toolDetails?.name ?: tool.mpbid.hexValue
