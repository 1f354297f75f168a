/*
 * Names each tool's JSON log file after its device identifier's hex value.
 */
package onekey.openlink.debug

import app.sync.BaselineTool

val BaselineTool.logFileName
    get() = "tool_${device.identifier().hexValue}_data_log.json"
