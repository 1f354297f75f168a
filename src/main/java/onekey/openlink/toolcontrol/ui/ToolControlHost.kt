package onekey.openlink.toolcontrol.ui

import app.sync.BaselineTool

/** The view model of the connected tool's activity, which holds the tool that its setup screens control. */
interface ToolControlHost {
    val tool: BaselineTool?
}
