package events

import firebase.FirebaseEvent

/** The analytics events of a connected tool's screens. */
object Event {
    object Tool {
        object Info {
            /** The tool's details were asked for, by its serial number. */
            data class ToolDetails(val serialNumber: String?) : FirebaseEvent("tool_info_tool_details")
        }
    }
}
